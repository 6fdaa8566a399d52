/*
 * Opens and hides the soft keyboard through the InputMethodManager taken from the application
 * context, so callers need no Activity.
 */
package com.wellevex.babyact.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.wellevex.babyact.WellevexApp;

public class KeyBoardUtils {

	/**
	 *  
	 * <p>Title: openKeyBoard</p> 
	 * <p>Description: 打开软键盘 </p> 
	 * @param editText
	 */
	public static void openKeyBoard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) WellevexApp.applicationContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		// After the request for this field, the window-level toggle with SHOW_FORCED also asks for
		// the keyboard to be shown.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 *  
	 * <p>Title: closeKeyBoard</p> 
	 * <p>Description: 隐藏软键盘 </p> 
	 * @param view
	 */
	public static void closeKeyBoard(View view) {
		InputMethodManager imm = (InputMethodManager) WellevexApp.applicationContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only the view's window token is used, so any view in the target window works. Flag 0
		// sets no hide conditions.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
