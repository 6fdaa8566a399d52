/*
 * Exercises the push and user-cache helpers against the local database. The current user, set
 * through as(), scopes what the push queries count, so each test sets it before saving or reading.
 */
package com.wellevex.babyact.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.ui.message.bean.MsgBean;
import com.wellevex.babyact.ui.message.bean.PushBean;

import org.junit.Test;

/** The local database helpers' queries, through the xUtils stand-in's SQLite. */
public class DbHelpersTest extends AppTesting {

	/**
	 * Makes a user that carries only a uid the app's current user.
	 */
	private static void as(int uid) {
		User user = new User();
		user.setUid(uid);
		WellevexApp.getInstance().setUserInfo(user);
	}

	/**
	 * No user is passed to save, so which user a push belongs to follows from whoever is current
	 * at save time.
	 */
	private static void push(String type, String msg, String time) {
		PushBean p = new PushBean();
		p.type = type;
		p.msg = msg;
		p.time = time;
		PushHelper.save(p);
	}

	@Test
	public void pushesAreCountedPerTypeAndUserUntilRead() {
		as(2);
		// This request is saved under user 2, so it must not appear in user 1's counts; at the end
		// it is still unread for user 2.
		push(PushType.ADDFRIEND, "other user's request", "2026-01-01 09:00:00");
		as(1);
		push(PushType.FRIEND, "f1", "2026-01-01 10:00:00");
		push(PushType.FRIEND, "f2", "2026-01-01 11:00:00");
		push(PushType.NOTIFY, "n1", "2026-01-01 10:00:00");
		push(PushType.ADDFRIEND, "a1", "2026-01-01 08:00:00");
		push(PushType.ACTIVITY, "act", "2026-01-01 10:00:00");

		MsgBean bean = PushHelper.getPush();
		// ADDFRIEND pushes count toward notifyCount: one NOTIFY plus one ADDFRIEND gives 2. The
		// last-push fields go by time, so friendLast is f2, the later friend push, and notifyLast
		// is n1, later than a1.
		assertEquals(2, bean.friendCount);
		assertEquals(2, bean.notifyCount);
		assertEquals(1, bean.activityCount);
		assertEquals(0, bean.masterCount);
		assertEquals("f2", bean.friendLast.msg);
		assertEquals("n1", bean.notifyLast.msg);
		assertNull(bean.followLast);

		PushHelper.read(PushType.FRIEND);
		// read accepts one or more types; marking NOTIFY and ADDFRIEND read clears both parts of
		// notifyCount, while the activity push stays unread.
		PushHelper.read(PushType.NOTIFY, PushType.ADDFRIEND);
		bean = PushHelper.getPush();
		assertEquals(0, bean.friendCount);
		assertEquals(0, bean.notifyCount);
		assertEquals(1, bean.activityCount);

		as(2);
		assertEquals(1, PushHelper.getPush().notifyCount);
	}

	@Test
	public void cachedUsersAreReplacedNotDuplicated() {
		as(1);
		User friend = new User();
		friend.setUid(4);
		friend.setUsername("豆豆爸爸");
		UserDataHelper.getInstance().save(friend);
		friend.setUsername("豆豆");
		friend.setAvatar("a.png");
		// Updating the same uid must replace the cached name and avatar rather than add a second
		// entry; an uncached uid gives null.
		UserDataHelper.getInstance().updateUserData(friend);
		UserDataHelper.Url_Name shown = UserDataHelper.getInstance().getUrl_NameByid(4);
		assertEquals("豆豆", shown.nick);
		assertEquals("a.png", shown.url_head);
		assertNull(UserDataHelper.getInstance().getUrl_NameByid(99));
	}
}
