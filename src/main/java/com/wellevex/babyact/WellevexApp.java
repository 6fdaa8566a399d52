/*
 * Process-wide application object that sets up the chat helper, push SDK, image loader and
 * device/app info once, in the main process only, and then serves as a shared hub. It caches the
 * logged-in user as JSON under the "user_info" key and derives the static login flag from that
 * cache. getAuthJsonObject and getRequestParams turn the device info, user id and stored password
 * hash into the checksummed "auth" parameter sent with requests. It also tracks live activities so
 * quit can finish them all, and exposes a static observable for message-change notifications.
 */
package com.wellevex.babyact;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.wellevex.babyact.bean.AppConfig;
import com.wellevex.babyact.bean.AppInfo;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.db.UserDataHelper;
import com.wellevex.babyact.db.UserGroupDataHelper;
import com.wellevex.babyact.tools.ACache;
import com.wellevex.babyact.tools.CrcUtil;
import com.wellevex.babyact.tools.DateUtil;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.NetUtil;
import com.easemob.chatuidemo.DemoHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import org.json.JSONObject;

/**
 * 应用Application类
 */
public class WellevexApp extends Application {
	/**
	 * Set in onCreate and returned by getInstance, so it is null until the framework has created
	 * the application.
	 */
	public static WellevexApp application;

	public static Context applicationContext;

	// 未被销毁的activity列表
	public ArrayList<Activity> unDestroyActivityList = new ArrayList<Activity>();

	public boolean isAppUpgrading = false;

	private User userInfo;
	/**
	 * Static and shared by all callers; it is set true only when getUserInfo parses a cached user,
	 * and logout resets it.
	 */
	private static boolean isLogin;
	/**
	 * Secret fed to the crc while logged in; it stays empty until setPasswordWithMd5 or logout
	 * assigns it.
	 */
	private static String passwordWithMd5 = "";
	private static AppInfo appInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		applicationContext = this;
		init();
	}

	private void init() {
		// A null name, returned when no running process matches or the lookup throws, also skips
		// every setup step below.
		String processAppName = getAppName(android.os.Process.myPid());
		// 如果APP启动了其他进程， 则不进入此方法
		if (processAppName == null
				|| !processAppName.equalsIgnoreCase("com.wellevex.babyact")) {
			return;
		}
		DemoHelper.getInstance().init(applicationContext);
		JPushInterface.init(this);
		JPushInterface.setDebugMode(true);
		// Must be set before getAuthJsonObject or logout run, because both dereference appInfo.
		appInfo = initAppInfo();
		userInfo = getUserInfo();
		ImageManager.init(this);
		// Created only in the main process, so msgObservable stays null in any other process.
		if (msgObservable == null) {
			msgObservable = new MsgObservable();
		}

	}

	public ArrayList<Activity> getActivitys() {
		return unDestroyActivityList;
	}

	public void addUnclearActivity(Activity activity) {
		unDestroyActivityList.add(activity);
	}

	public static WellevexApp getInstance() {
		return application;
	}

	/**
	 * Caches the user wrapped in the same RequestResponse shape the server returns (errCode 0), so
	 * getUserInfo can parse it with one type token. A null user clears only the field: the cached
	 * entry and isLogin stay, and the next getUserInfo reads the old user back. Serialization
	 * errors are swallowed.
	 */
	public void setUserInfo(User user) {
		userInfo = user;
		if (user != null) {
			try {
				RequestResponse<User> t = new RequestResponse<User>();
				t.data = user;
				t.errCode = 0;
				t.msg = "成功";
				Gson gson = new Gson();
				ACache.get(this).put("user_info", gson.toJson(t));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Re-reads the cache on every call. When parsing yields null or throws, userInfo and isLogin
	 * keep their previous values, so this method never clears a login.
	 */
	public User getUserInfo() {
		String json = ACache.get(this).getAsString("user_info");
		Gson gson = new Gson();
		Type type = new TypeToken<RequestResponse<User>>() {
		}.getType();
		try {
			RequestResponse<User> result = gson.fromJson(json, type);
			if (result != null) {
				userInfo = result.getData();
				isLogin = true;
			}
		} catch (Exception e) {
		}
		return userInfo;
	}

	/**
	 * Starts from AppConfig's info, then overwrites imsi (an empty string when unavailable), the
	 * OS release and the version code with live values.
	 */
	private AppInfo initAppInfo() {
		AppInfo appInfo = AppConfig.getAppConfigInfo(application);
		appInfo.imsi = NetUtil.getIMSI(getApplicationContext()) == null ? ""
				: NetUtil.getIMSI(getApplicationContext());
		appInfo.osVersion = getOSVersion();
		appInfo.appVersionCode = getAppVersionCode();
		return appInfo;
	}

	/**
	 * 获取系统版本号
	 * 
	 * @return 系统版本号
	 */
	public String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取当前应用版本号
	 * 
	 * @return 版本号
	 */
	public int getAppVersionCode() {
		// Returns 0 if the package lookup fails. getAppVersionName below returns an empty string
		// in the same case.
		int versionCode = 0;
		PackageManager pm = getPackageManager();
		try {
			PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取当前应用版本名
	 * 
	 * @return 版本名
	 */
	public String getAppVersionName() {
		String versionName = "";
		PackageManager pm = getPackageManager();
		try {
			PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	/**
	 * These three getters return an empty string before init has built appInfo, or in a process
	 * where init skipped setup.
	 */
	public String getFrom() {
		return appInfo == null ? "" : appInfo.os;
	}

	public String getApiUser() {
		return appInfo == null ? "" : appInfo.api_user;
	}

	public String getApiPassword() {
		return appInfo == null ? "" : appInfo.api_pwd;
	}

	/**
	 * Refreshes the user from the cache, then builds the auth JSON. The uid and the crc secret
	 * depend on isLogin: when logged in, it uses the user's uid and passwordWithMd5; otherwise it
	 * uses appInfo.uid and the MD5 of appInfo.crc. The crc covers the yyyyMMddHHmmss timestamp,
	 * imei, that uid, that secret and infoStr. Any exception yields null.
	 */
	public String getAuthJsonObject(String infoStr) {
		userInfo = getUserInfo();
		String authJsonStr = null;
		try {
			String time_stamp = DateUtil.getCurrentDateTimeyyyyMMddHHmmss();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("app_key", appInfo.appKey);
			jsonObject.put("imei", appInfo.imei);
			jsonObject.put("os", appInfo.os);
			jsonObject.put("os_version", appInfo.osVersion);
			jsonObject.put("app_version", appInfo.appVersionCode);
			jsonObject.put("ver", appInfo.ver);
			jsonObject.put("uid", isLogin ? userInfo.getUid() : appInfo.uid);
			jsonObject.put("time_stamp", time_stamp);
			jsonObject.put(
					"crc",
					CrcUtil.getCrc(time_stamp, appInfo.imei, isLogin ? String
							.valueOf(userInfo.getUid()) : appInfo.uid,
							isLogin ? passwordWithMd5 : CrcUtil
									.MD5(appInfo.crc), infoStr));
			authJsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return authJsonStr;
	}

	/**
	 * Always sends "auth", but adds "info" only when infoStr is non-empty. The crc inside auth is
	 * computed over infoStr either way.
	 */
	public RequestParams getRequestParams(String infoStr) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", getAuthJsonObject(infoStr));
		if (!TextUtils.isEmpty(infoStr)) {
			params.addBodyParameter("info", infoStr);
		}

		return params;
	}

	/**
	 * 退出应用
	 */
	public void quit() {

		// Finishes every tracked activity, then empties the list. When BaseActivity.onDestroy
		// later removes itself, that removal does nothing once the list is cleared.
		for (Activity act : unDestroyActivityList) {
			if (act != null) {
				act.finish();
			}
		}
		unDestroyActivityList.clear();

	}

	/**
	 * 退出登陆
	 */
	public void logout() {
		// Ends the chat session, drops the cached user and the login flag, and resets the secret
		// to the MD5 of appInfo.crc, the same value getAuthJsonObject uses when logged out. The
		// singletons of the two data helpers are cleared afterwards.
		DemoHelper.getInstance().logout(false, null);
		userInfo = null;
		isLogin = false;
		ACache.get(this).remove("user_info");
		try {
			passwordWithMd5 = CrcUtil.MD5(appInfo.crc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		UserDataHelper.clearInstance();
		UserGroupDataHelper.clearInstance();
	}

	public String getPasswordWithMd5() {
		return passwordWithMd5;
	}

	/**
	 * Writes the static field through this, so the value is shared across the whole application.
	 */
	public void setPasswordWithMd5(String passwordWithMD5) {
		this.passwordWithMd5 = passwordWithMD5;
	}

	public boolean isLogin() {
		return isLogin;
	}

	/**
	 * Scans the running processes for pID and returns that process's name, or null if none
	 * matches. The label lookup's result is unused; if the lookup throws, the match is skipped and
	 * the scan continues, ending in null.
	 */
	private String getAppName(int pID) {
		String processName = null;
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		PackageManager pm = this.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
					.next());
			try {
				if (info.pid == pID) {
					pm.getApplicationLabel(pm
							.getApplicationInfo(info.processName,
									PackageManager.GET_META_DATA));
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}
	
	public static MsgObservable msgObservable;

	/**
	 * setChanged must come before notifyObservers, because Observable notifies nobody unless its
	 * changed flag is set.
	 */
	public class MsgObservable extends Observable {
		public void update() {
			setChanged();
			notifyObservers();
		}
	}
}
