/*
 * A response type carrying a list of User records in resultdata alongside BaseResponse; toString
 * reports only that list.
 */
package com.wellevex.babyact.bean;

import com.wellevex.babyact.net.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class BlockListResponse extends BaseResponse implements Serializable{
	
	public  List<User> resultdata;

	@Override
	public String toString() {
		return "BlockListResponse [resultdata=" + resultdata + "]";
	}

	

}
