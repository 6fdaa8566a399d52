package com.wellevex.babyact.net.callback;

import com.wellevex.babyact.tools.ToastUtil;

/**
 * Ignores successful responses and shows a fixed load-failure toast on any error, dropping the
 * server's message.
 */
public class Friend_activity_getdataCallBack extends SimpleCallBack {

  @Override public void onSuccess(String json) {}

  @Override public void onError(String msgError) {
    ToastUtil.show("加载失败");
  }
}
