/*
 * Static helpers that send POST requests for a user's activity list, another user's home page,
 * activity photos and three notification lists. Most of them build an XUtilsHelper from the HTTP
 * method, an endpoint inherited from ResquestUrl, the optional progress dialog and a NetCallBack.
 * They then set a parameter map and call sendRequest, so the parameters must be attached before
 * sending. getMyActivityPhoto instead sends a JSON body directly through xUtils HttpUtils and
 * hands the raw String response to the caller's RequestCallBack.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersActivityRequest implements ResquestUrl {
    /**
     * Sends the keys uid, page and size as boxed integers, so a call with uid 7, page 1 and size
     * 10 posts uid=7, page=1 and size=10 to get_users_activity.
     */
    public static void getMyActivity(Dialog dialog, int uid, int page, int size,
                                     NetCallBack netCallBack) {
        XUtilsHelper httpHelper = new XUtilsHelper(HttpMethod.POST, get_users_activity, dialog, netCallBack);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", uid);
        map.put("page", page);
        map.put("size", size);
        httpHelper.setParams(map);
        httpHelper.sendRequest();
    }

    /**
     * Sends uid and userid as two separate keys to other_home_page. The method does no checks of
     * its own, so any integers are sent as given.
     */
    public static void otherHomePage(Dialog dialog, int uid, int userid,
                                     NetCallBack netCallBack) {
        XUtilsHelper httpHelper = new XUtilsHelper(HttpMethod.POST, other_home_page, dialog, netCallBack);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", uid);
        map.put("userid", userid);
        httpHelper.setParams(map);
        httpHelper.sendRequest();
    }

    /**
     * Bypasses XUtilsHelper, so requestCallBack receives the raw String response. The parameters
     * come from a JSON body passed through WellevexApp.getRequestParams.
     */
    public static void getMyActivityPhoto(Dialog dialog, int userid, RequestCallBack<String> requestCallBack) {
        List<HttpHandler<String>> mHttpHandlers = new ArrayList<HttpHandler<String>>();
        JSONObject json = new JSONObject();
        try {
            json.put("uid", userid);
            // The userid argument is sent under the key "uid", so userid 42 produces the body
            // {"uid":42}, which WellevexApp turns into RequestParams.
            RequestParams params = WellevexApp.getInstance().getRequestParams(json.toString());
            // The timeout passed to HttpUtils is 1000 * 20 = 20,000 milliseconds.
            HttpUtils httpUtils = new HttpUtils(1000 * 20);
            HttpHandler<String> handler = httpUtils.send(HttpRequest.HttpMethod.POST, my_activity, params, requestCallBack);
            mHttpHandlers.add(handler);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The caller's map is passed through as the request parameters, so the caller chooses both the
     * keys and the values.
     */
    public static void getactivitynotifylist(Dialog dialog,
                                             Map<String, Object> map, NetCallBack callBack) {
        XUtilsHelper httpHelper = new XUtilsHelper(
                HttpMethod.POST, getactivitynotifylist, dialog, callBack);
        httpHelper.setParams(map);
        httpHelper.sendRequest();
    }

    public static void getFollowMeBeanlist(Dialog dialog,
                                           Map<String, Object> map, NetCallBack callBack) {
        XUtilsHelper httpHelper = new XUtilsHelper(
                HttpMethod.POST, getfollowmeBeanlist, dialog, callBack);
        httpHelper.setParams(map);
        httpHelper.sendRequest();
    }

    public static void getnoticelist(Dialog dialog,
                                     Map<String, Object> map, NetCallBack callBack) {
        XUtilsHelper httpHelper = new XUtilsHelper(
                HttpMethod.POST, getnoticelist, dialog, callBack);
        httpHelper.setParams(map);
        httpHelper.sendRequest();
    }

}
