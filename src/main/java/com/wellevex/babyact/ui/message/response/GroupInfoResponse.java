/*
 * Serializable reply with its own errCode and msg and a GroupInfo payload; toString prints only
 * resultdata, not the code or message.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.bean.GroupInfo;

import java.io.Serializable;

public class GroupInfoResponse implements Serializable{
	public int errCode;
	public GroupInfo resultdata;
	public String msg;
	@Override
	public String toString() {
		return "GroupInfoResponse [resultdata=" + resultdata + "]";
	}

	
	
}
