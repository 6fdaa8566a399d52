/*
 * Drives the home tab of the main screen against the backend store. It covers the nearby, hot and
 * category pages of the pager, the fields of an activity card, the ad carousel and its timer,
 * page-by-page loading with failed replies, and the activity list of a followed user. Tests change
 * the store before logging in, so the screens load the changed data. Direct calls on fragments and
 * list screens replace pull gestures, and each is followed by settle so the replies land before
 * the checks.
 */
package com.wellevex.babyact.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.activity.Activity_activ;
import com.wellevex.babyact.activity.SpecificClassificationActivity;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.home.fragment.HotSpotFragment;
import com.wellevex.babyact.ui.home.fragment.NearByFragment;
import com.wellevex.babyact.ui.message.MyFollowActivity;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.view.ExListView;
import com.wellevex.babyact.webview.MyWebViewActivity;
import com.wellevex.babyact.widget.myviewpager.ViewRecoImg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import backend.BackendServer;

public class HomeTabTest extends HomeTesting {

	@Test
	public void homeTabSwitchesAmongNearbyHotAndCategories() {
		MainActivity main = login("13800000001", "123456");
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(main.findViewById(R.id.txt_activity).isSelected());
		// nearby: nearest first, from the default location
		ListView near = (ListView) page(main, 0).findViewById(R.id.lv);
		// All four sample activities appear; the third is activity 1, which is opened again at the
		// end.
		assertEquals(Arrays.asList("小区草坪踢球", "公园放风筝", "周末绘本故事会", "乐高积木亲子搭建"), column(near, R.id.txt_item_name));

		// Tapping a title moves the pager and moves the selected state from the old title to the
		// new one.
		click(main, R.id.txt_circle);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(main.findViewById(R.id.txt_circle).isSelected());
		assertTrue(!main.findViewById(R.id.txt_activity).isSelected());
		ListView hot = (ListView) page(main, 1).findViewById(R.id.list);
		// The hot page holds three of the four activities; its second row is activity 1, passed to
		// the detail as the serialized activity extra.
		assertEquals(Arrays.asList("乐高积木亲子搭建", "周末绘本故事会", "小区草坪踢球"), column(hot, R.id.txt_item_name));
		clickRow(hot, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, ((BabyActivity) detail.getSerializableExtra("activity")).getId());

		click(main, R.id.txt_classification);
		assertEquals(2, pager.getCurrentItem());
		ListView classes = (ListView) page(main, 2).findViewById(R.id.lv);
		// There are four categories; the first lists two activities, and its second row is
		// activity 3.
		assertEquals(Arrays.asList("户外运动", "艺术手工", "阅读学习", "亲子游戏"), column(classes, R.id.txt_class));
		clickRow(classes, 0);
		SpecificClassificationActivity outdoor = next(main, SpecificClassificationActivity.class);
		assertTrue(texts(outdoor).contains("户外运动"));
		ListView lv = (ListView) outdoor.findViewById(R.id.lv);
		assertEquals(Arrays.asList("公园放风筝", "小区草坪踢球"), column(lv, R.id.txt_item_name));
		clickRow(lv, 1);
		assertEquals(3, ((BabyActivity) next(outdoor, ActivityDetailAct.class).getIntent().getSerializableExtra("activity")).getId());

		// Back on page 0, the nearby list found earlier still answers taps, and its row 2 opens
		// activity 1.
		click(main, R.id.txt_activity);
		assertEquals(0, pager.getCurrentItem());
		clickRow(near, 2);
		assertEquals(1, ((BabyActivity) next(main, ActivityDetailAct.class).getIntent().getSerializableExtra("activity")).getId());
	}

	@Test
	public void activityCardShowsThemeTimePlacePicturesTagsFollowersAndState() {
		// Activity 3 is given audio and user 3 is removed before login, so the cards load with
		// both changes: the first row shows the audio badge, and the row whose organiser was user
		// 3 shows no organiser name.
		BackendServer.store().activities.get(3).isHasAudio = 1;
		BackendServer.store().users.remove(3);
		MainActivity main = login("13800000001", "123456");
		ListView near = (ListView) page(main, 0).findViewById(R.id.lv);
		assertEquals(View.VISIBLE, row(near, 0).findViewById(R.id.rl_audio).getVisibility());
		View card = row(near, 2); // 周末绘本故事会 by the expert, which user 1 signed up for
		assertEquals("绘本达人王老师", text(card, R.id.txt_organiser_name));
		assertEquals(View.VISIBLE, card.findViewById(R.id.iv_master_lable).getVisibility());
		assertEquals("周末绘本故事会", text(card, R.id.txt_item_name));
		// The story card is passed as convertView, so the adapter reuses it; the empty name and
		// the hidden badge show that reuse does not carry over the previous activity's fields.
		View shop = near.getAdapter().getView(3, card, near); // 乐高积木亲子搭建, its shop gone, in the expert's row
		assertEquals("", text(shop, R.id.txt_organiser_name));
		assertEquals(View.GONE, shop.findViewById(R.id.iv_master_lable).getVisibility());
		// Row 2 is built again because the reuse above overwrote the first card.
		card = row(near, 2);
		assertEquals("一起读《好饿的毛毛虫》，适合3-6岁", text(card, R.id.txt_message));
		// The date part of the time and the digits after the leading 1 of the distance are matched
		// by pattern only.
		assertTrue(text(card, R.id.txt_time).matches("\\d\\d-\\d\\d 10:00"));
		assertEquals("上海少年儿童图书馆(南京西路962号)", text(card, R.id.txt_location));
		assertTrue(text(card, R.id.txt_distance).matches("1\\.\\d+km"));
		// Picture names come from the card's image strip in order, and tapping the strip passes
		// them joined by commas as the img extra.
		assertEquals(Arrays.asList("sample_act1.png", "sample_act2.png"), images(card.findViewById(R.id.ll_activity_img)));
		assertEquals(Arrays.asList("3-6岁", "阅读", "亲子游戏"), texts(card.findViewById(R.id.fl_tags)));
		assertEquals(Arrays.asList("sample_head1.png"), images(card.findViewById(R.id.ll_users)));
		assertEquals("跟随了活动", text(card, R.id.txt_tick));
		assertEquals("报名中", text(card, R.id.txt_state));
		assertEquals(View.GONE, card.findViewById(R.id.rl_audio).getVisibility());
		card.findViewById(R.id.ll_activity_img).performClick();
		assertEquals("sample_act1.png,sample_act2.png", shadowOf(main).getNextStartedActivity().getStringExtra("img"));

		View own = row(near, 1); // 公园放风筝, user 1's own, already over; the age label falls back to the user's baby
		assertEquals("发起了活动", text(own, R.id.txt_tick));
		assertEquals("已结束", text(own, R.id.txt_state));
		assertEquals(View.GONE, own.findViewById(R.id.iv_master_lable).getVisibility());
		assertEquals(Arrays.asList("3", "户外"), texts(own.findViewById(R.id.fl_tags)));
		View other = row(near, 0); // 小区草坪踢球: no pictures, custom place, nobody signed up
		// With nothing to show, the picture strip, the follower avatars and the follow label are
		// each hidden with GONE.
		assertEquals(View.GONE, other.findViewById(R.id.ll_activity_img).getVisibility());
		assertEquals(View.GONE, other.findViewById(R.id.ll_users).getVisibility());
		assertEquals(View.GONE, other.findViewById(R.id.txt_tick).getVisibility());
		assertEquals("静安花园中心草坪", text(other, R.id.txt_location));
	}

	@Test
	public void adCarouselOpensAnActivityOrAWebPage() {
		MainActivity main = login("13800000004", "123456");
		View pager = page(main, 0).findViewById(R.id.advertpager);
		assertEquals(View.VISIBLE, pager.getVisibility());
		ViewGroup ads = (ViewGroup) pager.findViewById(R.id.pics_scroll);
		// Of the three ads, the first opens an activity detail that offers sign-up, and the third
		// opens a web page with its url.
		assertEquals(3, ads.getChildCount());
		((ViewRecoImg) ads.getChildAt(0)).getImg().performClick();
		ActivityDetailAct detail = next(main, ActivityDetailAct.class);
		assertTrue(texts(detail).contains("周末绘本故事会"));
		assertTrue(texts(detail).contains("立即报名"));
		((ViewRecoImg) ads.getChildAt(2)).getImg().performClick();
		assertEquals("http://www.example.com/", next(main, MyWebViewActivity.class).getIntent().getStringExtra("url"));

		// With the store's ads cleared, a pull-down refresh on the nearby fragment hides the
		// carousel; the fragment is found by the android:switcher:<pager id>:<position> tag that
		// FragmentPagerAdapter gives its pages.
		BackendServer.store().ads.clear();
		((NearByFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0")).onPullDownToRefresh(null);
		settle();
		assertEquals(View.GONE, pager.getVisibility());
	}

	@Test
	public void closingTheHomeScreenStopsItsAdCarousel() throws Exception {
		login("13800000004", "123456");
		// Threads alive before the screen is built are recorded, so only a new thread named
		// Timer-, the name java.util.Timer gives its threads, is counted as the carousel's.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		List<Thread> timers = new ArrayList<Thread>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-") && !before.contains(t)) timers.add(t);
		assertEquals(1, timers.size());
		// Pausing, stopping and destroying the screen must end that thread within the two-second
		// join.
		home.pause().stop().destroy();
		timers.get(0).join(2000);
		assertFalse(timers.get(0).isAlive());
	}

	@Test
	public void listsRefreshAndLoadMorePageByPage() {
		// The 22 added activities plus the four samples give 26, enough for more than two pages of
		// ten on the nearby page.
		for (int i = 0; i < 22; i++) addActivity(2, "跳绳比赛" + i, 2, 5);
		MainActivity main = login("13800000001", "123456");
		ListView near = (ListView) page(main, 0).findViewById(R.id.lv);
		assertEquals(10, rows(near));
		NearByFragment nearBy = (NearByFragment)
				main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		// Pulling up appends the next page of ten, and pulling down reloads only the first page.
		nearBy.onPullUpToRefresh(null);
		settle();
		assertEquals(20, rows(near));
		String eleventh = text(row(near, 10), R.id.txt_item_name);
		nearBy.onPullDownToRefresh(null);
		settle();
		assertEquals(10, rows(near));
		// a page that fails on the network, then one that is no JSON, is asked for again
		BackendServer.breakRoute(ServerIntf.NEAR_BY_ACTIVITY, 500, "");
		nearBy.onPullUpToRefresh(null);
		settle();
		BackendServer.breakRoute(ServerIntf.NEAR_BY_ACTIVITY, 200, "<html>");
		nearBy.onPullUpToRefresh(null);
		settle();
		nearBy.onPullUpToRefresh(null);
		settle();
		// After the two failed replies, the list must hold exactly the first two pages with the
		// same eleventh row, so the retried page was neither skipped nor added twice.
		assertEquals(20, rows(near));
		assertEquals(eleventh, text(row(near, 10), R.id.txt_item_name));
		nearBy.onPullDownToRefresh(null);
		settle();
		click(main, R.id.txt_circle);
		ListView hot = (ListView) page(main, 1).findViewById(R.id.list);
		HotSpotFragment hotSpot = (HotSpotFragment)
				main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
		// On the hot page, a failed load-more followed by a good one must also end at 20 rows.
		BackendServer.breakRoute(ServerIntf.HOT_SPOT_ACTIVITY, 500, "");
		hotSpot.onLoadMore();
		settle();
		hotSpot.onLoadMore();
		settle();
		assertEquals(20, rows(hot));

		click(main, R.id.txt_classification);
		clickRow((ListView) page(main, 2).findViewById(R.id.lv), 0);
		SpecificClassificationActivity outdoor = next(main, SpecificClassificationActivity.class);
		ExListView lv = (ExListView) outdoor.findViewById(R.id.lv);
		// The outdoor category loads 20 rows a page. After a failed and then a good load-more it
		// holds all 24, with a sample activity at row 22, and a refresh brings it back to the
		// first 20.
		assertEquals(20, rows(lv));
		BackendServer.breakRoute(ServerIntf.ACTIVITY_SPECIFIC_CLASSIFICATION_LIST, 500, "");
		outdoor.onLoadMore();
		settle();
		outdoor.onLoadMore();
		settle();
		assertEquals(24, rows(lv));
		assertEquals("公园放风筝", text(row(lv, 22), R.id.txt_item_name));
		outdoor.onRefresh();
		settle();
		assertEquals(20, rows(lv));
	}

	@Test
	public void classAndUserListsBearAFailedOrABrokenReply() {
		MainActivity main = login("13800000001", "123456");
		click(main, R.id.txt_classification);
		clickRow((ListView) page(main, 2).findViewById(R.id.lv), 0);
		SpecificClassificationActivity outdoor = next(main, SpecificClassificationActivity.class);
		ExListView lv = (ExListView) outdoor.findViewById(R.id.lv);
		View head = lv.getAdapter().getView(0, null, lv);
		BackendServer.breakRoute(ServerIntf.ACTIVITY_SPECIFIC_CLASSIFICATION_LIST, 500, ""); // the pull's spinner still stops
		// showRefresh puts the list header into its refreshing state, and the failed refresh must
		// still hide the header's spinner.
		lv.showRefresh();
		outdoor.onRefresh();
		settle();
		assertEquals(View.GONE, head.findViewById(R.id.head_progressBar).getVisibility());
		// A 200 reply that holds HTML instead of JSON leaves the user's activity list with no
		// rows.
		BackendServer.breakRoute(ServerIntf.get_users_activity, 200, "<html>502 Bad Gateway</html>");
		Activity_activ his = start(Activity_activ.class, new Intent().putExtra("uid", 2));
		assertEquals(0, rows((ListView) his.findViewById(R.id.eXlistView)));
	}

	@Test
	public void followedUsersActivitiesOpenFromMyFollows() {
		for (int i = 0; i < 10; i++) addActivity(2, "绘本共读" + i, 4, 3);
		MainActivity main = login("13800000001", "123456");
		wait(300); // the followed list is saved on a worker thread
		click(main, R.id.menu_message);
		// header_4 on the messages tab opens the followed users; the first of them is user 2,
		// passed on as the uid extra.
		click(main, R.id.header_4);
		MyFollowActivity follows = next(main, MyFollowActivity.class);
		clickRow((ListView) follows.findViewById(R.id.myfollow_lv), 0);
		Activity_activ his = next(follows, Activity_activ.class);
		assertEquals(2, his.getIntent().getIntExtra("uid", 0));
		ExListView lv = (ExListView) his.findViewById(R.id.eXlistView);
		// The ten added activities fill the first page with the last one added first; load-more
		// then adds the remaining sample activity as row 10, which is activity 1.
		assertEquals(10, rows(lv));
		assertEquals("绘本共读9", text(row(lv, 0), R.id.txt_item_name));
		his.onLoadMore();
		settle();
		assertEquals("周末绘本故事会", text(row(lv, 10), R.id.txt_item_name));
		assertEquals(11, rows(lv));
		clickRow(lv, 10);
		assertEquals(1, ((BabyActivity) next(his, ActivityDetailAct.class).getIntent().getSerializableExtra("activity")).getId());
		click(his, R.id.image_xiangxi);
		// The profile button passes the uid as a string in the username extra.
		assertEquals("2", next(his, UserProfileActivity.class).getIntent().getStringExtra("username"));
		click(his, R.id.image_left_finsh);
		assertTrue(his.isFinishing());
	}
}
