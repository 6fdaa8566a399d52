/*
 * Updates the user's avatar, profile fields or password through POST requests, and each method
 * skips the parameter map when it is null.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.Map;

public class ModifyUserInfoRequest implements ResquestUrl {
    /**
     * 修改用户头像
     */
    public static void modifyUserAvatar(Dialog dialog, File avatar,Map<String,Object> params, NetCallBack netCallBack) {
        // Avatar changes post to the same modify_user_info endpoint as modifyUserInfo, and the
        // file part is the only difference.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST, modify_user_info, dialog, netCallBack);
        if(params!=null){
            helper.setParams(params);
        }
        // With a null avatar no file part is attached, so the call then works the same way as
        // modifyUserInfo.
        if (avatar != null) {
            helper.setFileParams("avatar", avatar);
        }
        helper.sendRequest();
    }

    /**
     * 修改用户信息
     */
    public static void modifyUserInfo(Dialog dialog, Map<String,Object> params, NetCallBack netCallBack) {

        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST, modify_user_info, dialog, netCallBack);
        if(params!=null){
            helper.setParams(params);
        }
        helper.sendRequest();
    }

    /**
     * 修改密码
     */
    public static void modifyPassword(Dialog dialog, Map<String,Object> params, NetCallBack netCallBack) {

        // Passwords use their own modify_password endpoint, and with null params the request is
        // sent with no form fields set here.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST, modify_password, dialog, netCallBack);
        if(params!=null){
            helper.setParams(params);
        }
        helper.sendRequest();
    }

}
