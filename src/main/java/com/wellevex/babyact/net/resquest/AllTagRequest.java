/*
 * Fetches the full tag list with a single POST that carries no parameters.
 */
package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 所有标签请求类
 */

public class AllTagRequest implements ResquestUrl{
    public static void requestTags(Dialog dialog, ErrorCallBack callBack){
        // No parameters are set before sending, and the dialog and error callback go straight to
        // XUtilsHelper.
        XUtilsHelper helper=new XUtilsHelper(HttpRequest.HttpMethod.POST,allTags,dialog,callBack);
        helper.sendRequest();
    }

}
