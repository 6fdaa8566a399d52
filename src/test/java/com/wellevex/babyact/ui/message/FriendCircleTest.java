/*
 * Robolectric tests for the friend circle and the near-users list. Before each test, two users
 * with positions are added: one near the screens' default point and one far away. The friend
 * circle shows the three nearest users who are not yet friends above, and the friends' activities
 * below. Its pull-up retries a page that failed. NearUsersActivity lists every such user, nearest
 * first, and leaves out new friends after a reload. Failing requests come from
 * BackendServer.breakRoute.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.net.resquest.ResquestUrl;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.home.HomeTesting;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

public class FriendCircleTest extends MessageTesting {

	/** A parent next to the screens' default point (Beijing) and one far away, in the Yukon. */
	@Before
	public void farAndNearUsers() {
		for (Object[] p : new Object[][] { { 5, "北京邻居", 40.0, 116.4 }, { 6, "育空妈妈", 63.58, -139.99 } }) {
			Store.User u = new Store.User();
			u.uid = (Integer) p[0];
			u.username = (String) p[1];
			// The mobile is "1390000000" plus the uid, an 11-digit number.
			u.mobile = "1390000000" + u.uid;
			u.lat = (Double) p[2];
			u.lng = (Double) p[3];
			BackendServer.store().users.put(u.uid, u);
		}
	}

	@Test
	public void friendCircleShowsFriendsActivitiesAndThreeNearestUsers() {
		MainActivity main = messageTab("13800000001");
		click(main, R.id.header_1);
		FriendCircleActivity screen = next(main, FriendCircleActivity.class);
		ListView top = (ListView) screen.findViewById(R.id.friend_top_slistview);
		ListView bottom = (ListView) screen.findViewById(R.id.friend_bottom_slistview);
		// Only the three nearest users are shown, so the far user drops out here but shows last in
		// the full list.
		assertEquals(Arrays.asList("北京邻居 加好友", "绘本达人王老师 加好友", "乐高积木体验店 加好友"), rows(top));
		assertEquals(2, count(bottom));
		assertTrue(rows(bottom).get(0).startsWith("豆豆爸爸 发起了活动"));
		assertTrue(rows(bottom).get(0).contains("小区草坪踢球"));
		assertTrue(rows(bottom).get(1).contains("乐高积木亲子搭建"));
		// Row 0 opens the profile of user 5.
		opensProfile(screen, row(top, 0), "5");
		bottom.performItemClick(null, 0, 0);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActivityDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("小区草坪踢球", ((BabyActivity) detail.getSerializableExtra("activity")).getTheme());
		// The top line opens the full near-users list.
		click(screen, R.id.ll_friend_top_line);
		next(screen, NearUsersActivity.class);
	}

	@Test
	public void aFailedPullUpOfFriendsActivitiesIsAskedForAgain() {
		// 10 more activities by user 4 give 12 in all, of which the first page shows 10.
		for (int i = 0; i < 10; i++) HomeTesting.addActivity(4, "亲子烘焙" + i, 2, 5);
		MainActivity main = messageTab("13800000001");
		click(main, R.id.header_1);
		FriendCircleActivity screen = next(main, FriendCircleActivity.class);
		ListView bottom = (ListView) screen.findViewById(R.id.friend_bottom_slistview);
		assertEquals(10, count(bottom));
		PullToRefreshScrollView pull = (PullToRefreshScrollView) screen.findViewById(R.id.pu_scroll);
		pull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// The next request to this route answers 500, so the first pull-up adds nothing. The
		// second pull-up succeeds and adds the remaining 2, which shows that a failed page is
		// requested again rather than skipped.
		BackendServer.breakRoute(ResquestUrl.activity_friendJoinActivity, 500, "");
		screen.onRefresh(pull);
		settle();
		screen.onRefresh(pull);
		settle();
		assertEquals(12, count(bottom));
	}

	@Test
	public void nearUsersListsEveryoneNearestFirstAndReloadsOnPull() {
		// MainActivity is finished so that NearUsersActivity can be started directly as the
		// logged-in user.
		login("13800000001", "123456").finish();
		NearUsersActivity screen = start(NearUsersActivity.class);
		ListView lv = (ListView) screen.findViewById(R.id.friend_top_slistview);
		assertEquals(Arrays.asList("北京邻居 加好友", "绘本达人王老师 加好友", "乐高积木体验店 加好友", "育空妈妈 加好友"), rows(lv));
		opensProfile(screen, row(lv, 3), "6");

		// After user 5 becomes a friend, the reload leaves that user out of the list.
		BackendServer.store().makeFriends(1, 5);
		PullToRefreshScrollView pull = (PullToRefreshScrollView) screen.findViewById(R.id.pu_scroll);
		// Puts the view into the refreshing state, so that the false check below shows the screen
		// ended the refresh.
		pull.setRefreshing(false);
		screen.onRefresh(pull);
		settle();
		assertEquals(Arrays.asList("绘本达人王老师 加好友", "乐高积木体验店 加好友", "育空妈妈 加好友"), rows(lv));
		assertFalse(pull.isRefreshing());
		BackendServer.breakRoute(ResquestUrl.activity_nearbyUsers, 500, ""); // a failed pull ends too
		pull.setRefreshing(false);
		screen.onRefresh(pull);
		settle();
		assertFalse(pull.isRefreshing());
	}
}
