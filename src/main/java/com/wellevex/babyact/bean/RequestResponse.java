package com.wellevex.babyact.bean;

import com.google.gson.annotations.SerializedName;
import com.wellevex.babyact.net.response.BaseResponse;

/**
 * The server's reply: errCode, msg and the payload under the JSON key "resultdata".
 */
public class RequestResponse<T> extends BaseResponse {

	@SerializedName("resultdata")
	public T data;

	public int getErrCode() {
		return errCode;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}

}
