/*
 * Pins the request-signing and payload rules: the MD5 helper, the auth JSON that getAuthJsonObject
 * builds, and the resultdata field that responses and the cached user rely on.
 */
package com.wellevex.babyact.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.User;

import org.json.JSONObject;
import org.junit.Test;

/** The rules every request rests on: the MD5, the auth block, and the "resultdata" payload. */
public class RequestRulesTest extends AppTesting {

	@Test
	public void md5IsThirtyTwoLowercaseHexOfTheUtf8Bytes() throws Exception {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", CrcUtil.MD5("123456"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", CrcUtil.MD5(""));
		// getCrc leaves out null parts and joins the rest before hashing, so the result equals the
		// MD5 of their concatenation.
		assertEquals(CrcUtil.MD5("a1b"), CrcUtil.getCrc("a", null, "1", "b", null));
	}

	@Test
	public void authBlockCarriesTheUserAndAMatchingCheckCode() throws Exception {
		WellevexApp app = WellevexApp.getInstance();
		JSONObject out = new JSONObject(app.getAuthJsonObject("{\"x\":1}"));
		String ts = out.getString("time_stamp");
		assertEquals(14, ts.length());
		assertEquals("0", out.get("uid"));
		String appCrc = CrcUtil.MD5("babyact");
		// With no user set, uid is the string 0. The check code hashes, in order, the time stamp,
		// the imei, the uid, the MD5 of babyact, and the body.
		assertEquals(CrcUtil.getCrc(ts, out.optString("imei"), "0", appCrc, "{\"x\":1}"), out.getString("crc"));

		User user = new User();
		user.setUid(7);
		app.setUserInfo(user);
		// Once a user is set, uid becomes a number. With a null body, the key-hash part and the
		// body add nothing, so only the time stamp, imei and uid are hashed.
		out = new JSONObject(app.getAuthJsonObject(null));
		assertEquals(7, out.get("uid"));
		assertEquals(CrcUtil.getCrc(out.getString("time_stamp"), out.optString("imei"), "7", "", null),
				out.getString("crc"));
	}

	@Test
	public void payloadIsReadAndWrittenUnderResultdata() {
		RequestResponse<User> read = new Gson().fromJson(
				"{\"errCode\":0,\"msg\":\"ok\",\"resultdata\":{\"uid\":5,\"username\":\"a\"}}",
				new TypeToken<RequestResponse<User>>() { }.getType());
		assertEquals(5, read.getData().getUid());

		User user = new User();
		user.setUid(9);
		WellevexApp.getInstance().setUserInfo(user);
		String cached = ACache.get(WellevexApp.getInstance()).getAsString("user_info");
		// The cached user JSON must not use a data field, and after remove the cache entry reads
		// back as null.
		assertFalse(cached.contains("\"data\""));
		assertEquals(9, WellevexApp.getInstance().getUserInfo().getUid());
		ACache.get(WellevexApp.getInstance()).remove("user_info");
		assertNull(ACache.get(WellevexApp.getInstance()).getAsString("user_info"));
	}
}
