package com.wellevex.babyact.utils;

public class VerifyCheck {

	/**
	 * @return whether text is a mainland China mobile number: 11 digits, "1" then 3-9
	 */
	public static boolean isMobilePhoneVerify(String text) {
		return text != null && text.matches("1[3-9]\\d{9}");
	}
}
