package com.wellevex.babyact.tools;

import android.content.Context;

import com.wellevex.babyact.utils.ToastUtils;

/**
 * The same toast as utils.ToastUtils, under the name most callers use.
 */
public class ToastUtil {

	public static void show(String text) {
		ToastUtils.show(text);
	}

	public static void show(Context context, String text) {
		ToastUtils.show(text);
	}

	public static void show(Context context, int resId) {
		ToastUtils.show(context.getString(resId));
	}
}
