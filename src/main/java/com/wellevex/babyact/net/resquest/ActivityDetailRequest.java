package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ActivityDetailRequest implements ResquestUrl {

    /**
     * 活动详情: the viewing user goes out as uid, with the activity id and the viewer's position.
     */
    public static void getActivityDetail(Dialog dialog, int userid, int id, double lat, double lng,
                                         NetCallBack callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", userid);
        params.put("id", id);
        params.put("lat", lat);
        params.put("lng", lng);
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, get_activity_detail, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }
}
