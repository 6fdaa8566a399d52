/*
 * Builds an AppInfo from a JSON asset parsed with Gson, then adds the device IMEI. Any failure
 * falls back to an empty AppInfo and an empty IMEI, so the method never returns null.
 */
package com.wellevex.babyact.bean;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.wellevex.babyact.constant.Constants;

import java.io.InputStreamReader;

/**
 * Builds the AppInfo from the asset Constants.APP_CONFIG_FILE_NAME plus the device's IMEI.
 */
public class AppConfig {

	public static AppInfo getAppConfigInfo(Context context) {
		// Stays null if the asset is missing or fails to parse; the exception is only printed.
		AppInfo info = null;
		try {
			InputStreamReader reader = new InputStreamReader(
					context.getAssets().open(Constants.APP_CONFIG_FILE_NAME), "UTF-8");
			info = new Gson().fromJson(reader, AppInfo.class);
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty asset also makes Gson return null, which this fallback covers.
		if (info == null) {
			info = new AppInfo();
		}
		try {
			// getDeviceId can throw, for example without the phone-state permission; that is
			// swallowed and imei stays as parsed.
			info.imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
		}
		// Callers may rely on imei being non-null.
		if (info.imei == null) {
			info.imei = "";
		}
		return info;
	}

}
