/*
 * Checks object files and the key-value cache, the date helpers, and the phone-number check, with
 * each test standing alone.
 */
package com.wellevex.babyact.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.utils.ObjectUtils;
import com.wellevex.babyact.utils.VerifyCheck;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Local storage, dates and the phone-number check. */
public class LocalDataTest extends AppTesting {

	@Test
	@SuppressWarnings("unchecked")
	public void savedAccountsSurviveAsObjectsUntilDeleted() {
		WellevexApp app = WellevexApp.getInstance();
		User user = new User();
		user.setMobile("13800000001");
		List<User> accounts = new ArrayList<User>();
		accounts.add(user);
		// The list is written and read back as one object, so its first user keeps the mobile;
		// once the file is deleted, the read gives null.
		ObjectUtils.wirteObject(app, accounts, "accounts");
		assertEquals("13800000001", ((List<User>) ObjectUtils.readObject(app, "accounts")).get(0).getMobile());
		ObjectUtils.deleteFilesDir(app, "accounts");
		assertNull(ObjectUtils.readObject(app, "accounts"));

		ACache.get(app).put("k", "v1");
		// Putting the same key twice keeps only the second value.
		ACache.get(app).put("k", "v2");
		assertEquals("v2", ACache.get(app).getAsString("k"));
	}

	@Test
	public void datesConvertBothWaysAndAgesReadAsText() {
		long t = DateUtil.getMillisecondsFromString("2026-05-01 08:30:00");
		assertEquals("2026-05-01 08:30:00", DateUtil.getStringDateFromMilliseconds(t));
		// An unparsable string gives 0 instead of throwing.
		assertEquals(0, DateUtil.getMillisecondsFromString("not a date"));
		assertEquals("2026-05-01", DateUtil.getTimeFormat("2026-05-01 08:30:00"));
		// getTimeDif chooses its wording by the gap: 30 seconds reads as just now, 5 minutes, 3
		// hours and 2 days read as counts with their unit, and 40 days falls back to the start day
		// alone.
		assertEquals("刚刚", DateUtil.getTimeDif(t, t + 30000));
		assertEquals("5分钟前", DateUtil.getTimeDif(t, t + 5 * 60000));
		assertEquals("3小时前", DateUtil.getTimeDif(t, t + 3 * 3600000L));
		assertEquals("2天前", DateUtil.getTimeDif(t, t + 2 * 86400000L));
		assertEquals("2026-05-01", DateUtil.getTimeDif(t, t + 40 * 86400000L));
		// The compact current time is 14 digits, year through second.
		assertTrue(DateUtil.getCurrentDateTimeyyyyMMddHHmmss().matches("\\d{14}"));
	}

	@Test
	public void onlyMainlandMobileNumbersPass() {
		assertTrue(VerifyCheck.isMobilePhoneVerify("13800000001"));
		assertTrue(VerifyCheck.isMobilePhoneVerify("19912345678"));
		// A second digit of 2, ten digits, twelve digits and null all fail, while numbers starting
		// 13 and 19 pass.
		assertFalse(VerifyCheck.isMobilePhoneVerify("12800000001"));
		assertFalse(VerifyCheck.isMobilePhoneVerify("1380000000"));
		assertFalse(VerifyCheck.isMobilePhoneVerify("138000000012"));
		assertFalse(VerifyCheck.isMobilePhoneVerify(null));
	}
}
