/*
 * Wraps the friend, chat and block endpoints as short POST calls. Every method follows the same
 * pattern: it builds an XUtilsHelper from an endpoint constant in ResquestUrl and the caller's
 * dialog and callback, passes the caller's parameter map unchanged and then sends. No method
 * checks or adds keys, so each caller must supply the fields its endpoint needs. The HttpHandler
 * that sendRequest returns is dropped in each case.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

public class FriendResquest implements ResquestUrl {


    /**
     * 获取好友列表
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void friendList(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // The map is forwarded untouched, so the caller builds every key the friend list endpoint
        // reads.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, common_friendList, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 创建聊天或者开启聊天
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void createJoin(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // Creating a chat and opening an existing one share this single call, and nothing here
        // tells the two cases apart.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, common_createJoin, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 获取群组信息
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void getGroupList(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // Group info uses the same caller-built map pattern and posts to common_getGroupList.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, common_getGroupList, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 添加好友
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void addFriend(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // Adding a friend posts to common_addFriend, and deleteFriend below has the same
        // parameter-passing shape.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, common_addFriend, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 删除好友
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void deleteFriend(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // Deletion posts to the delete_addFriend constant.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, delete_addFriend, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 搜索好友
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void searchFriend(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // searchFriend and searchSysUser differ only in endpoint: common_searchFriend versus
        // common_searchSysUser.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, common_searchFriend, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 搜索用户
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void searchSysUser(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, common_searchSysUser, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 更改footing
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void upFooting(Dialog dialog, Map<String, Object> params, NetCallBack callBack) {
        // Posts to common_upFooting with the caller's map, and this class adds no keys of its own.
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, common_upFooting, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**屏蔽好友
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void blockFriend(Dialog dialog,Map<String,Object>params,NetCallBack callBack){
        // blockFriend, blockList and cancleBlock make up the block set, and each posts to its own
        // constant: block_user, block_list and cancle_block.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,block_user,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 屏蔽列表
     *
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void blockList(Dialog dialog,Map<String,Object>params,NetCallBack callBack){
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,block_list,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * 取消屏蔽
     * @param dialog
     * @param params
     * @param callBack
     */
    public static void cancleBlock(Dialog dialog,Map<String,Object>params,NetCallBack callBack){
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,cancle_block,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }
}
