package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class FollowRequest implements ResquestUrl {

    /**
     * 取消报名
     */
    public static void cancelFollowActivity(Dialog dialog, int uid, int id, ErrorCallBack callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("id", id);
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, CANCEL_FOLLOW_ACTIVITY, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }
}
