/*
 * These tests open a user's page while logged in as someone else and check what it shows. They
 * also check what its buttons and its "more" popup change in the backend store. The users are a
 * friend (uid 1 as seen by 4), an expert (2 as seen by 1), a shop (3 as seen by 1), and one's own
 * page. The last test holds the BackendServer class lock so that replies wait while screens are
 * stopped or recreated.
 */
package com.wellevex.babyact.ui.profile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.profile.ProfileTesting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

public class UserProfileTest extends ProfileTesting {

	/** Logs in as `phone` and opens the page of user `uid` as the app does. */
	static UserProfileActivity page(String phone, int uid) {
		login(phone, "123456");
		// The uid goes into the intent as text, for example 1 becomes "1", with null as the second
		// argument.
		return start(UserProfileActivity.class, UserProfileActivity.newIntent(RuntimeEnvironment.getApplication(), null, uid + ""));
	}

	/** Opens the page's "more" menu and taps the entry with `id`. */
	static void more(UserProfileActivity page, int id) {
		click(page, R.id.img_more);
		// The app's latest popup is taken, so the popup must be opened by the tap just made; the
		// entry is then found in its content view.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(id).performClick();
		settle();
	}

	@Test
	public void aFriendsPageOpensTheChatAndDeletesTheFriend() {
		UserProfileActivity page = page("13800000004", 1);
		// Users 4 and 1 start out as friends, which is why the page offers "发消息".
		assertTrue(texts(page).containsAll(Arrays.asList("详细资料", "小明妈妈", "周末带娃出去玩", "静安花园", "发消息")));
		// image() strips the server prefix and a trailing size, so that prefix plus
		// "sample_head1.png_100x100" reads as "sample_head1.png".
		assertEquals("sample_head1.png", image(page.findViewById(R.id.imgHead)));
		click(page, R.id.txt_make_friend);
		ChatActivity chat = next(page, ChatActivity.class);
		assertEquals("1", chat.getIntent().getStringExtra("userId"));
		more(page, R.id.txt_del);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertFalse(BackendServer.store().isFriend(1, 4));
	}

	@Test
	public void anExpertsPageFollowsAddsAsFriendReportsAndBlocks() throws Exception {
		UserProfileActivity page = page("13800000001", 2);
		// User 1 already follows user 2, so the first tap unfollows and the second follows again.
		assertTrue(texts(page).containsAll(Arrays.asList("绘本达人王老师", "取消关注", "加好友", "人民广场公寓")));
		click(page, R.id.txt_follow);
		assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
		assertFalse(BackendServer.store().follows(1, 2));
		click(page, R.id.txt_follow);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		assertTrue(texts(page).contains("取消关注"));
		assertTrue(BackendServer.store().follows(1, 2));
		click(page, R.id.txt_make_friend);
		assertTrue(texts(page).contains("待确认"));
		// A friend request leaves status 1 in the store and the button reading "待确认".
		assertEquals(1, BackendServer.store().friendStatus(1, 2));
		click(page, R.id.other_activity);
		MyActivity theirs = next(page, MyActivity.class);
		assertTrue(texts(theirs).contains("他的活动"));
		ListView lv = (ListView) theirs.findViewById(R.id.lv);
		assertEquals(1, rows(lv));
		assertTrue(row(lv, 0).contains("周末绘本故事会"));
		more(page, R.id.txt_report);
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		// The reported user's id is stored as the report's userid field.
		assertEquals(2, info(BackendServer.store().reports.get(0)).get("userid").getAsInt());
		more(page, R.id.txt_block);
		assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
		assertTrue(BackendServer.store().blocked(1, 2));

	}

	@Test
	public void aPendingRequestAndOnesOwnPageShowNoActions() {
		UserProfileActivity page = page("13800000001", 2);
		click(page, R.id.txt_make_friend);
		// A fresh page built from the same intent loads the pending status from the store again.
		page = start(UserProfileActivity.class, page.getIntent());
		assertTrue(texts(page).contains("待确认"));
		// On one's own page, both the "more" icon and the button bar are hidden.
		page = start(UserProfileActivity.class, UserProfileActivity.newIntent(page, null, "1"));
		assertEquals(View.GONE, page.findViewById(R.id.img_more).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.ll_button).getVisibility());
	}

	@Test
	public void aShopsPageShowsItsDataFollowsUnfollowsAndReports() throws Exception {
		UserProfileActivity page = page("13800000001", 3);
		assertTrue(texts(page).containsAll(Arrays.asList("乐高积木体验店", "3-12岁儿童积木搭建体验", "021-60000003", "上海市静安区南京西路300号", "加关注")));
		click(page, R.id.txt_follow);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		assertTrue(texts(page).contains("已关注"));
		assertTrue(BackendServer.store().follows(1, 3));
		// For a shop, unfollowing is done from the popup's txt_follow entry, while the first
		// follow is done with the page's button.
		more(page, R.id.txt_follow);
		assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
		assertTrue(texts(page).contains("加关注"));
		assertFalse(BackendServer.store().follows(1, 3));
		more(page, R.id.txt_report);
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		assertEquals(3, info(BackendServer.store().reports.get(0)).get("userid").getAsInt());
		click(page, R.id.other_activity);
		MyActivity theirs = next(page, MyActivity.class);
		assertTrue(row((ListView) theirs.findViewById(R.id.lv), 0).containsAll(Arrays.asList("乐高积木亲子搭建", "发起了活动")));
	}

	@Test
	public void aPageLeftOrTurnedWhileLoadingShowsWhenBackAndWaitsForItsData() {
		login("13800000004", "123456");
		Intent intent = UserProfileActivity.newIntent(RuntimeEnvironment.getApplication(), null, "1");
		ActivityController<UserProfileActivity> left, turned;
		synchronized (BackendServer.class) { // replies wait until the user has left or turned the screen
			// The first screen is paused, saves its state and is stopped, and the second is
			// recreated, all before any reply can arrive.
			left = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().pause().saveInstanceState(new Bundle()).stop();
			turned = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().recreate();
		}
		// After the lock is released, the held replies reach both screens.
		settle();
		left.restart().resume();
		assertTrue(texts(left.get()).containsAll(Arrays.asList("小明妈妈", "发消息")));
		assertTrue(texts(turned.get()).containsAll(Arrays.asList("小明妈妈", "发消息")));
		synchronized (BackendServer.class) { // turned again: taps before the friendship is known
			turned.recreate().get().findViewById(R.id.txt_make_friend).performClick();
			turned.get().findViewById(R.id.img_more).performClick();
			// Only the main looper is idled, not settle, so the friendship reply is still held
			// while the popup is checked.
			shadowOf(Looper.getMainLooper()).idle();
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertEquals(View.GONE, popup.getContentView().findViewById(R.id.txt_del).getVisibility());
			// A tap on the chat button before the friendship is known starts no screen.
			assertTrue(shadowOf(turned.get()).getNextStartedActivity() == null);
		}
		settle();
		assertTrue(texts(turned.get()).contains("发消息"));
	}
}
