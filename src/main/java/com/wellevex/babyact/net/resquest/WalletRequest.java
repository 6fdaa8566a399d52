package com.wellevex.babyact.net.resquest;

import android.app.Dialog;

import com.wellevex.babyact.net.XUtilsHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class WalletRequest implements ResquestUrl {

    /**
     * 我的钱包, one page of coupons
     */
    public static void getWallet(Dialog dialog, int uid, int page, int size, NetCallBack callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("page", page);
        params.put("size", size);
        XUtilsHelper helper = new XUtilsHelper(HttpRequest.HttpMethod.POST, get_wallet, dialog, callBack);
        helper.setParams(params);
        helper.sendRequest();
    }
}
