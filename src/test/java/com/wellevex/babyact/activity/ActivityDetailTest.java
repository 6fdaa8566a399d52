/*
 * Drives the activity detail screen through login, the home list and the detail screen. It checks
 * what the screen shows, and what its like, sign-up and share buttons change, both on screen and
 * in the BackendServer store. open() chains login(), a click on a home-page list row and next(),
 * so most tests start on a detail screen whose intent came from a card. followers() and sign()
 * read the follower row and the sign button back as strings for the assertions. Tests read store()
 * right after click() because click() settles until no request is pending, so the store already
 * holds each change.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.home.HomeTesting;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ActivityDetailTest extends HomeTesting {

	/** Logs in and opens the nearby card at `row` (0 小区草坪踢球, 1 公园放风筝, 2 周末绘本故事会, 3 乐高积木亲子搭建). */
	static ActivityDetailAct open(String phone, int row) {
		// All callers use the same password; the phone alone picks the user.
		MainActivity main = login(phone, "123456");
		clickRow((ListView) page(main, 0).findViewById(R.id.lv), row);
		// next() asserts that the started intent names ActivityDetailAct and starts the screen
		// with that intent, so the screen gets the card's extras.
		return next(main, ActivityDetailAct.class);
	}

	/** The follower row: the count button's text, then the avatars. */
	static List<String> followers(ActivityDetailAct screen) {
		ViewGroup fl = (ViewGroup) screen.findViewById(R.id.fl_follow_users);
		// A hidden row gives an empty list, so a test can assert that there are no followers with
		// Arrays.asList().
		if (fl.getVisibility() != View.VISIBLE) return Arrays.asList();
		// The result is copied into a new ArrayList so that the insert at index 0 below works
		// whatever kind of list images returns.
		List<String> out = new java.util.ArrayList<String>(images(fl));
		// Child 0 of the row is the count button and its text goes first, so ["1",
		// "sample_head1.png"] reads as one follower and that follower's avatar.
		out.add(0, ((TextView) fl.getChildAt(0)).getText().toString());
		return out;
	}

	/**
	 * The label is how the tests tell the sign-up states apart: 立即报名, 取消报名, 管理, 已结束 and 人数已满
	 * below.
	 */
	static String sign(ActivityDetailAct screen) { return text(screen.findViewById(android.R.id.content), R.id.btn_sign); }

	/**
	 * Tests both read results from this store and change its data (signups, restraintPerson)
	 * before opening a screen, and the screens reflect those changes.
	 */
	static Store store() { return BackendServer.store(); }

	@Test
	public void detailFromACardShowsPicturesTagsFollowersAndLikers() {
		// As user 4, the card at row 2 (activity 1) starts not liked and not signed up, so the
		// like button is unselected and the label is the default.
		ActivityDetailAct screen = open("13800000004", 2);
		List<String> shown = texts(screen);
		for (String t : new String[] { "周末绘本故事会", "一起读《好饿的毛毛虫》，适合3-6岁", "绘本达人王老师", "上海少年儿童图书馆(南京西路962号)",
				"阅读", "亲子游戏", "共 有1个宝宝跟,加入此讨论组", "1人喜欢", "立即报名" })
			assertTrue(t, shown.contains(t));
		assertEquals(View.GONE, screen.findViewById(R.id.txt_theme_detail).getVisibility());
		assertEquals(Arrays.asList("sample_act1.png", "sample_act2.png"), images(screen.findViewById(R.id.fl_activity_pic)));
		assertEquals(Arrays.asList("1", "sample_head1.png"), followers(screen));
		ListView likers = (ListView) screen.findViewById(R.id.lv);
		assertEquals(Arrays.asList("绘本达人王老师"), column(likers, R.id.txt_name));
		assertFalse(screen.findViewById(R.id.img_like).isSelected());

		((ViewGroup) screen.findViewById(R.id.fl_follow_users)).getChildAt(1).performClick();
		// The avatar is child 1, after the count button at child 0; only the username extra of the
		// started intent is checked.
		assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("username"));
		((ViewGroup) screen.findViewById(R.id.fl_activity_pic)).getChildAt(1).performClick();
		Intent pic = shadowOf(screen).getNextStartedActivity();
		assertEquals(ScanPicActivity.class.getName(), pic.getComponent().getClassName());
		// The ID extra matches the index of the tapped picture, child 1.
		assertEquals(1, pic.getIntExtra("ID", -1));
	}

	@Test
	public void detailOpenedByIdAloneLoadsItFromTheServer() {
		// Finishing the main screen leaves user 1 logged in, with the detail screen below started
		// on its own.
		login("13800000001", "123456").finish();
		// Only userid and id are given, so the activity's data must come from the server; the
		// trailing comment sums up the store facts that the like and ended checks rely on.
		ActivityDetailAct screen = start(ActivityDetailAct.class,
				new Intent().putExtra("userid", "1").putExtra("id", "4")); // user 1's own, liked by user 1, over
		assertTrue(texts(screen).containsAll(Arrays.asList("公园放风筝", "人民公园(南京西路231号)", "户外", "1人喜欢")));
		assertEquals(Arrays.asList("sample_act4.png"), images(screen.findViewById(R.id.fl_activity_pic)));
		// Empty means the follower row is hidden, because a visible row always yields at least the
		// count text.
		assertEquals(Arrays.asList(), followers(screen));
		assertTrue(screen.findViewById(R.id.img_like).isSelected());
		assertEquals("已结束", sign(screen));

		// An unknown id gives a toast instead of a filled screen.
		start(ActivityDetailAct.class, new Intent().putExtra("userid", "1").putExtra("id", "99"));
		assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void likeAndUnlikeChangeCountsAndLikers() {
		ActivityDetailAct screen = open("13800000004", 2);
		ListView likers = (ListView) screen.findViewById(R.id.lv);
		click(screen, R.id.img_like);
		assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.findViewById(R.id.img_like).isSelected());
		assertTrue(texts(screen).containsAll(Arrays.asList("2", "2人喜欢")));
		assertEquals(Arrays.asList("绘本达人王老师", "豆豆爸爸"), column(likers, R.id.txt_name));
		// likes and signups map an activity id to the users who acted; activity 1 is the card at
		// row 2 and key 4 is the user logged in here.
		assertTrue(store().likes.get(1).containsKey(4));

		// A second tap undoes the like, so the count, the likers and the store all return to their
		// state before the first tap.
		click(screen, R.id.img_like);
		assertEquals("已取消", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.findViewById(R.id.img_like).isSelected());
		assertTrue(texts(screen).containsAll(Arrays.asList("1", "1人喜欢")));
		assertEquals(Arrays.asList("绘本达人王老师"), column(likers, R.id.txt_name));
		assertFalse(store().likes.get(1).containsKey(4));
	}

	@Test
	public void signUpAndCancelChangeTheButtonAndFollowers() {
		ActivityDetailAct screen = open("13800000004", 2);
		click(screen, R.id.btn_sign);
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals("取消报名", sign(screen));
		// User 4's avatar comes before user 1's, so the newest follower shows first, and the count
		// goes from 1 to 2.
		assertEquals(Arrays.asList("2", "sample_head4.png", "sample_head1.png"), followers(screen));
		assertTrue(store().signups.get(1).containsKey(4));

		click(screen, R.id.btn_sign);
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertEquals("立即报名", sign(screen));
		assertEquals(Arrays.asList("1", "sample_head1.png"), followers(screen));
		assertFalse(store().signups.get(1).containsKey(4));

		// The route answers with status 200 but a body that is not the expected reply; the app
		// shows the failure toast and keeps the label.
		BackendServer.breakRoute(ServerIntf.FOLLOW_ACTIVITY, 200, "<html>502 Bad Gateway</html>");
		click(screen, R.id.btn_sign);
		assertEquals("失败", ShadowToast.getTextOfLatestToast());
		assertEquals("立即报名", sign(screen));
	}

	@Test
	public void signUpBranchesForTheSignedUpThePublisherTheShopAndEndedOrFullActivities() {
		store().signup(1, 4); // user 1 signed up first, user 4 after: user 1's cancel takes user 1 off only
		ActivityDetailAct mine = open("13800000001", 2);
		assertEquals("取消报名", sign(mine));
		assertEquals(Arrays.asList("2", "sample_head4.png", "sample_head1.png"), followers(mine));
		click(mine, R.id.btn_sign);
		assertEquals(Arrays.asList("1", "sample_head4.png"), followers(mine));
		// Printing the key set checks that exactly user 4 is left after user 1 cancels.
		assertEquals("[4]", store().signups.get(1).keySet().toString());

		ActivityDetailAct shop = open("13800000003", 2);
		click(shop, R.id.btn_sign);
		// The refusal leaves both the label and the store unchanged for user 3.
		assertEquals("特殊身份不能参加", ShadowToast.getTextOfLatestToast());
		assertEquals("立即报名", sign(shop));
		assertFalse(store().signups.get(1).containsKey(3));

		ActivityDetailAct publisher = open("13800000002", 2);
		// For user 2 the label is 管理, and a tap only gives a toast.
		assertEquals("管理", sign(publisher));
		click(publisher, R.id.btn_sign);
		assertEquals("暂不支持此功能", ShadowToast.getTextOfLatestToast());

		ActivityDetailAct ended = open("13800000004", 1);
		// The card at row 1 is past, so its label shows the ended state.
		assertEquals("已结束", sign(ended));
		// Lowering activity 2's restraintPerson in the store makes the card at row 3 show the full
		// label on a screen opened afterwards.
		store().activities.get(2).restraintPerson = 1;
		assertEquals("人数已满", sign(open("13800000001", 3)));
	}

	@Test
	public void shareHandsTitleTextAndLinkToTheShareSheet() {
		// lastShown is static and is read after the click, so it is cleared first to keep a sheet
		// from another test from passing the checks.
		OnekeyShare.lastShown = null;
		ActivityDetailAct screen = open("13800000004", 3);
		click(screen, R.id.img_share);
		OnekeyShare share = OnekeyShare.lastShown;
		assertEquals("乐高积木亲子搭建", share.title);
		assertEquals("店内免费体验，报名送优惠券", share.text);
		// The link carries the activity id, 2 for the card at row 3, and the title link below is
		// the same URL.
		assertEquals("http://www.app-home.example/share/share.htm?id=2", share.url);
		assertEquals(share.url, share.titleUrl);
		// Either a local image path or an image URL ending in the card's picture is accepted.
		assertTrue(share.imagePath != null || share.imageUrl.endsWith("sample_act3.png"));
	}
}
