/*
 * BaseResponse that adds a single groupId string field.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;

public class CreateGropResponse extends BaseResponse {
	public String groupId;

}
