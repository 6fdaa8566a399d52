/*
 * Holds the base server address, which the wellevex.httpHome system property can override, plus
 * the share-page and app-install addresses, all as mutable statics.
 */
package com.wellevex.babyact;

/**
 * 应用域名
 * 
 * 
 */
public class AppDataHttpHome {

	public static String httpHome = System.getProperty("wellevex.httpHome", "http://203.0.113.10:8080");
	public static String shareHttpHome = "http://www.app-home.example/share/share.htm?id=";
	public static String shareAppHttpHome = "http://www.app-home.example/install.htm";// 下载app的地址
}
