/*
 * Holds the version-check payload fields alongside the inherited error code and message.
 */
package com.wellevex.babyact.net.response;

public class CheckVersionBean extends BaseResponse {

    public String realVersion;
    public String version;
    public String updateType;
    public String url;
    public String content;
}
