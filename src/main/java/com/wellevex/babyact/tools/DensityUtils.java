package com.wellevex.babyact.tools;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.wellevex.babyact.WellevexApp;

/**
 * Screen sizes and dp to px; utils.DensityUtil hands its calls here.
 */
public class DensityUtils {

	private static DisplayMetrics metrics(Context context) {
		return context == null ? Resources.getSystem().getDisplayMetrics()
				: context.getResources().getDisplayMetrics();
	}

	public static int dip2px(float dp) {
		return dip2px(WellevexApp.applicationContext, dp);
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * metrics(context).density + 0.5f);
	}

	public static int getWidth(Context context) {
		return metrics(context).widthPixels;
	}

	public static int getHeight(Context context) {
		return metrics(context).heightPixels;
	}
}
