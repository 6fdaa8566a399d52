/*
 * Asks the server for the latest app version for a given system type.
 */
package com.wellevex.babyact.net.resquest;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class CheckVersionResquest implements ResquestUrl {

	/**
	 * 检查新版本
	 */

	public static void check_Version(String sysType, NetCallBack netCallBack) {
		Map<String, String> params=new HashMap<String, String>();
		params.put("sysType", sysType);
		// null goes in the Dialog argument, so the check runs without a caller-supplied dialog.
		XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, check_version, null, netCallBack);
		helper.setParams(params);
		helper.sendRequest();
	}


}
