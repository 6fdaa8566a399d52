/*
 * Handles login, user-info lookup and group-detail lookup, each as a POST through XUtilsHelper.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginResquest implements ResquestUrl {

    public static void login(Dialog dialog, String mobile, String pwd, NetCallBack netCallBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        // The password goes into the form exactly as the caller passes it, and nothing here
        // transforms it.
        params.put("pwd", pwd);
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, user_login, dialog, netCallBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    public static HttpHandler<String> getInfo(String uid, NetCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        // Passes null for the dialog and returns the request handle, unlike login, which passes
        // its dialog and discards the handle.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, user_getInfo, null, callBack);
        helper.setParams(params);
        return helper.sendRequest();


    }

    public static void groupDetailById(String id,NetCallBack callBack){
        // Uses an Object-valued map where the other two methods use String-valued ones, and sends
        // the id under the key groupId.
        Map<String,Object> params=new HashMap<String ,Object>();
        params.put("groupId", id);
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,activity_groupDetailById,null,callBack) ;
        helper.setParams(params);
        helper.sendRequest();
    }

}
