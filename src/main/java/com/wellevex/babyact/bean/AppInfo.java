/*
 * Groups app, device and messaging-account details as public mutable fields that callers read and
 * assign directly, with no accessors or checks.
 */
package com.wellevex.babyact.bean;

public class AppInfo {

	/**
	 * 应用标识
	 */
	public String appKey;
	/**
	 * IMEI
	 */
	public String imei;
	/**
	 * IMSI
	 */
	public String imsi;
	/**
	 * 操作系统
	 */
	public String os;
	/**
	 * 操作系统版本
	 */
	public String osVersion;
	/**
	 * 应用版本
	 */
	public int appVersionCode;
	/**
	 * 服务器地址
	 */
	public String serverAddress;
	/**
	 * 验证码
	 */
	public String crc;
	/**
	 * 版本号
	 */
	public String ver;

	public String uid; // 被消息的用户ID

	public String api_user; // 云之讯登录账号

	public String api_pwd; // 密码

	public String official_tel; // 小薇管家电话
	
	/**
	 * time_stamp is not part of toString, so it never appears in the printed form, unlike the
	 * fields above it.
	 */
	public String time_stamp;


	@Override
	public String toString() {
		// The printed form includes api_user and api_pwd along with the device identifiers.
		return "AppInfo [appKey=" + appKey + ", imei=" + imei + ", imsi=" + imsi + ", os=" + os + ", osVersion="
				+ osVersion + ", appVersionCode=" + appVersionCode + ", serverAddress=" + serverAddress + ", crc="
				+ crc + ", ver=" + ver + ", uid=" + uid + ", api_user=" + api_user + ", api_pwd=" + api_pwd
				+ ", official_tel=" + official_tel + "]";
	}

}
