package com.wellevex.babyact.tools;

import android.view.View;
import android.widget.EditText;

import com.wellevex.babyact.utils.KeyBoardUtils;

/**
 * The keyboard helpers of utils.KeyBoardUtils, under the name the callers use.
 */
public class SoftInputUtility {

	public static void hideSoftInput(View view) {
		KeyBoardUtils.closeKeyBoard(view);
	}

	public static void showSoftInput(EditText editText) {
		KeyBoardUtils.openKeyBoard(editText);
	}
}
