/*
 * Fetches all location types with a POST that carries no parameters.
 */
package com.wellevex.babyact.net.resquest;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest;

public class LocationTypeRequest implements ResquestUrl {

	public static HttpHandler<String> getAllLocationTypes(NetCallBack netCallBack) {
		XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, location_type, null, netCallBack);
		// Returns the HttpHandler from sendRequest, so the caller keeps a handle on the running
		// request.
		return helper.sendRequest();
	}



}
