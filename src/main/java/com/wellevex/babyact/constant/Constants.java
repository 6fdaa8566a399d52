/*
 * Holds app-wide constants: a default map centre, user-type and message-type codes, preference and
 * parameter keys, a camera folder path and file-download URL prefixes built on
 * AppDataHttpHome.httpHome. The code compares these values and uses them as keys, so changing one
 * changes every place that stores or reads it.
 */
package com.wellevex.babyact.constant;

import com.wellevex.babyact.AppDataHttpHome;

public interface Constants {
	// 百度地图中心点
	public static final double lng = 116.422192;
	public static final double lat = 40.009644;
	public static final int USER_TYPE_NORMAL = 1;
	public static final int USER_TYPE_DAREN = 2;
	public static final int USER_TYPE_SHOP = 3;
	// 图片上传下载地址
	public static final String ACTIVITY_KEY = AppDataHttpHome.httpHome + "/wellevex-app/getFile/";

	public static final String IMAGE_URL_PRE = AppDataHttpHome.httpHome + "//wellevex-app/getFile/";
	public static final String SHARE_PREFS_KEY_LOGIN = "isLogin";
	public static final String SHARE_PREFS_KEY_FIRST_IN = "isFirstIn";
	public static final String ACCOUNT = "account";
	public static final String ACCOUNTS = "accounts";
	public static final String PARAM_AUTH = "auth";
	public static final String PARAM_INFO = "info";
	public static final String KEY_USER_INFO_JSONOBJ = "user_info";
	public static final String LOGOUT = "user_account_logout";
	public static final String APP_CONFIG_FILE_NAME = "AppConfig.json";
	public static final long delayed = 500;
	/**
	 * Rows per page for the local push queries. Page n starts at offset (n - 1) * 10, so page 3
	 * skips 20 rows.
	 */
	public static final int PAGE_SIZE = 10;
	public static final int TYPE_MESSAGE_HUODONG_SEND = 2;// 群聊类型
	public static final int TYPE_MESSAGE_HUODONG_RECV = 1;
	/**
	 * 原路缓存文件夹+名称
	 */
	public static final String file_image_camera = "/wellevex/camera";

}
