/*
 * Wraps a version-check payload in the resultdata field, beside the inherited error fields.
 */
package com.wellevex.babyact.net.response;

public class CheckVersionResponse extends BaseResponse {
    public CheckVersionBean resultdata;
}
