/*
 * Shows toasts through the application context. show, showLong, showHtml and showLongHtml share
 * one Toast: a new message changes its text and duration instead of queueing another toast.
 * showBase and showBaseLong create a new toast on each call. Every method ignores null or empty
 * text.
 */
package com.wellevex.babyact.utils;

import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellevex.babyact.WellevexApp;

public class ToastUtils {
	private static Toast toast;
	
	public static void showBase(String text) {
		if (!TextUtils.isEmpty(text)) {
			Toast.makeText(WellevexApp.applicationContext, text, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void showBaseLong(String text) {
		if (!TextUtils.isEmpty(text)) {
			Toast.makeText(WellevexApp.applicationContext, text, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The number is shown as decimal text, for example 5 becomes "5". It is not looked up as a
	 * string resource.
	 */
	public static void show(int text) {
		show(text + "");
	}
	
	public static void showLong(int text) {
		showLong(text + "");
	}
	
	/**
	 * 
	 * <p>Title: show</p>
	 * <p>Description: 显示吐司 </p>
	 * @param text
	 */
	public static void show(String text) {
		if (!TextUtils.isEmpty(text)) {
			// The first call creates the shared toast. Later calls reset the duration and the
			// text, because the shared toast may still hold LONG from showLong.
			if (toast == null) {
				toast = Toast.makeText(WellevexApp.applicationContext, text, Toast.LENGTH_SHORT);
			} else {
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setText(text);
			}
			toast.show();
		}
	}
	public static void showLong(String text) {
		if (!TextUtils.isEmpty(text)) {
			if (toast == null) {
				toast = Toast.makeText(WellevexApp.applicationContext, text, Toast.LENGTH_LONG);
			} else {
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setText(text);
			}
			toast.show();
		}
	}
	
	
	/**
	 *  
	 * <p>Title: showHtml</p> 
	 * <p>Description:显示带html标签的吐司  </p> 
	 * @param text
	 */
	public static void showHtml(String text) {
		if (!TextUtils.isEmpty(text)) {
			if (toast == null) {
				// Html.fromHtml turns the tags into styled text before display.
				toast = Toast.makeText(WellevexApp.applicationContext, Html.fromHtml(text), Toast.LENGTH_SHORT);
			} else {
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setText(Html.fromHtml(text));
			}
			toast.show();
		}
	}

	/**
	 *  
	 * <p>Title: showLongHtml</p> 
	 * <p>Description:显示带html标签的吐司  </p> 
	 * @param text
	 */
	public static void showLongHtml(String text) {
		if (!TextUtils.isEmpty(text)) {
			if (toast == null) {
				toast = Toast.makeText(WellevexApp.applicationContext, Html.fromHtml(text), Toast.LENGTH_LONG);
			} else {
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setText(Html.fromHtml(text));
			}
			toast.show();
		}
	}
}
