/*
 * Joins a group, leaves it, and invites people to it, building each parameter map from typed
 * arguments. All three methods report through an ErrorCallBack rather than a NetCallBack, and all
 * send a POST through XUtilsHelper.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class JoinGroupRequest implements ResquestUrl{

    /**
     * 加入群组
     * @param dialog
     * @param uid
     * @param groupId
     * @param callBack
     */
    public static void join(Dialog dialog,int uid,String groupId, ErrorCallBack callBack){
        // uid is boxed to an Integer in the Object-valued map.
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("uid",uid);
        params.put("groupId",groupId);
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,JOIN_GROUP,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * Sends uid and userid as two separate int keys alongside groupId.
     */
    public static void exit(Dialog dialog,int uid,String groupId,int userid,ErrorCallBack callBack){
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("uid",uid);
        params.put("groupId",groupId);
        params.put("userid",userid);
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,EXIT_GROUP,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

    /**
     * Unlike join and exit, the ids arrive here as Strings, and the userid argument is sent under
     * the key uids, not userid.
     */
    public static void inviteToGroup(Dialog dialog,String uid,String groupId,String userid,ErrorCallBack callBack){
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("uid",uid);
        params.put("groupId",groupId);
        params.put("uids",userid);
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,Invite_JOIN_GROUP,dialog,callBack);
        helper.setParams(params);
        helper.sendRequest();
    }

}
