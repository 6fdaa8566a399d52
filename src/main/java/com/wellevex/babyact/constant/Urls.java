package com.wellevex.babyact.constant;

/**
 * Sample pictures for the demo lists. Callers hand them to ImageManager.display, which prefixes
 * AppDataHttpHome.httpHome + "//wellevex-app/getFile/", so these are file names under getFile/.
 */
public class Urls {

	public static String getHeadIconUrl() {
		return "sample1.png";
	}

	public static String getPurchaseUrl() {
		return "sample2.png";
	}

	public static String getWelleVexUrl() {
		return "sample3.png";
	}
}
