package com.wellevex.babyact.utils;

import android.content.Context;

import com.wellevex.babyact.tools.DensityUtils;

/**
 * The same helper as tools.DensityUtils, under the name some callers use.
 */
public class DensityUtil {

	public static int getWidth(Context context) {
		return DensityUtils.getWidth(context);
	}

	public static int dip2px(Context context, float dp) {
		return DensityUtils.dip2px(context, dp);
	}
}
