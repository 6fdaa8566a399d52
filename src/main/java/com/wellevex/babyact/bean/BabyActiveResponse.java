/*
 * A response type whose resultdata carries an array of BabyActivity records, added on top of the
 * fields of BaseResponse.
 */
package com.wellevex.babyact.bean;

import com.wellevex.babyact.net.response.BaseResponse;

import java.io.Serializable;
import java.util.Arrays;

public class BabyActiveResponse extends BaseResponse implements Serializable {
	public BabyActivity[] resultdata;

	@Override
	public String toString() {
		// Arrays.toString prints each element in turn and yields null if the array itself is
		// unset.
		return "BabyActiveResponse [resultdata=" + Arrays.toString(resultdata) + "]";
	}
	
	

}
