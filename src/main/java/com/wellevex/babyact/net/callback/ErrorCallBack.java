package com.wellevex.babyact.net.callback;

import com.wellevex.babyact.tools.ToastUtil;

/**
 * Shows every error message as a toast; start and success do nothing.
 */
public class ErrorCallBack extends SimpleCallBack {
	@Override
	public void onError(String msgError) {
		ToastUtil.show(msgError);
	}
}
