package com.wellevex.babyact.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's SharedPreferences: Booleans as booleans, anything else as text.
 */
public class SharedPrefs {
	private static final String NAME = "wellevex_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, value == null ? null : value.toString());
		}
		editor.apply();
	}

	/**
	 * @return the value stored under key, or defaultValue when there is none
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		Object value = prefs(context).getAll().get(key);
		return value == null ? defaultValue : value;
	}
}
