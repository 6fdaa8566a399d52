package com.wellevex.babyact.bean;

import com.wellevex.babyact.net.response.BaseResponse;

/**
 * A reply without payload; aid is the id of a published activity.
 */
public class RequestResponseSimple extends BaseResponse {

	public int aid;

	public int getErrCode() {
		return errCode;
	}

	public String getMsg() {
		return msg;
	}

}
