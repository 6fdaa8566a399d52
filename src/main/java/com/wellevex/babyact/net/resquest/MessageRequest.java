/*
 * Sends the discovery requests: friends' activities, nearby and searched experts, merchant
 * activities and users, following and unfollowing, reporting, and group activity lookup and
 * deletion. Every method has the same shape. It builds a POST XUtilsHelper from one endpoint
 * constant in ResquestUrl, passes the caller's map as the form parameters and sends. The class
 * never inspects or completes the map, so each caller must supply the keys its endpoint needs, and
 * no method returns the request handle.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

/**
 * 发现类的请求
 */

public class MessageRequest implements ResquestUrl {

    /**
     * 获取好友的活动
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void friendJoinActivity(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // The first of the list queries, which forwards the map untouched to
        // activity_friendJoinActivity.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_friendJoinActivity, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 附近的达人
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void nearbyDR(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // nearbyDR, nearbySJ and nearbyUsers differ only in their endpoint constant, so the
        // caller's map alone decides what each query sends.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_nearbyDR, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 附近的商家活动
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void nearbySJ(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_nearbySJ, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 附近的用户
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void nearbyUsers(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_nearbyUsers, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 搜索达人
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void searchDR(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // searchDR and searchSJ follow the same split, posting to activity_searchDR and
        // activity_searchSJ.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_searchDR, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 搜索商家活动
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void searchSJ(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_searchSJ, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 添加关注
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void addAttention(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // Pairs with cancelAttetnion below, which posts to activity_cancelAttetnion.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_addAttention, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }
    /**
     * 取消关注
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void cancelAttetnion(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, activity_cancelAttetnion, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 举报用户
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void reportUser(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // Reports go to report_user with only the caller's map set as parameters.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, report_user, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 获取群组活动
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void groupActivity(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // groupActivity, groupInfo and deleteGroup all deal with groups, but each posts to its own
        // constant: group_activity, group_info and delete_group.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, group_activity, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 获取群组活动详情
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void groupInfo(Dialog dialog,Map<String,Object>params,NetCallBack callBack){
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,group_info,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 删除活动
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void deleteGroup(Dialog dialog,Map<String,Object>params,NetCallBack callBack){
        // Deletion goes through the same POST path as the reads, and nothing here asks for
        // confirmation before sending.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,delete_group,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 关注活动
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void followActivity(Dialog dialog,Map<String,Object>params,NetCallBack callBack){
        // followActivity and cancelFollow are a second follow pair, separate from addAttention and
        // cancelAttetnion, and they post to FOLLOW_ACTIVITY and CANCEL_FOLLOW_ACTIVITY.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,FOLLOW_ACTIVITY,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 取消关注
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void cancelFollow(Dialog dialog,Map<String,Object>params,NetCallBack callBack){
        // Although its comment text matches that of cancelAttetnion, this method posts to
        // CANCEL_FOLLOW_ACTIVITY, not activity_cancelAttetnion.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,CANCEL_FOLLOW_ACTIVITY,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }
}
