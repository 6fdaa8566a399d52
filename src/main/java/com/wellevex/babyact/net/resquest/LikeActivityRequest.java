package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class LikeActivityRequest implements ResquestUrl {

    /**
     * 喜欢活动
     */
    public static void likeActivity(Dialog dialog, int uid, int aid, NetCallBack callBack) {
        send(like_activity, dialog, uid, aid, callBack);
    }

    /**
     * 取消喜欢
     */
    public static void cancelLikeActivity(Dialog dialog, int uid, int aid, NetCallBack callBack) {
        send(cancel_like_activity, dialog, uid, aid, callBack);
    }

    private static void send(String url, Dialog dialog, int uid, int aid, NetCallBack callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("aid", aid);
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, url, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }
}
