/*
 * Fills the store with twelve blocked users for user 1, goes from the profile page through
 * settings to the blacklist screen, and checks paging, a failed page load and the cancelling of a
 * block. pull() takes the pull-to-refresh list's listener by reflection and calls it instead of
 * dragging. It then moves the main looper's clock 600 ms ahead so delayed work there runs, and
 * settles.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellevex.babyact.R;
import com.wellevex.babyact.net.resquest.ResquestUrl;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.profile.ProfileTesting;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import backend.BackendServer;
import backend.Store;

public class BlacklistTest extends ProfileTesting {

	/** Calls the refresh listener the list was given, as a pull from its start or its end does. */
	@SuppressWarnings("unchecked")
	static void pull(PullToRefreshListView lv, boolean fromEnd) throws Exception {
		// This is the library's private field name; if the library renamed it, getDeclaredField
		// would throw NoSuchFieldException.
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(lv);
		if (fromEnd) l.onPullUpToRefresh(lv);
		else l.onPullDownToRefresh(lv);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		settle();
	}

	@Test
	public void theBlacklistIsPagedAndABlockIsCancelled() throws Exception {
		Store s = BackendServer.store();
		Set<Integer> blocked = new LinkedHashSet<Integer>();
		// Users 50 to 61 go into a LinkedHashSet, which keeps insertion order, so 用户0 is expected
		// first and 用户11 last.
		for (int i = 0; i < 12; i++) {
			Store.User u = new Store.User();
			u.uid = 50 + i; u.username = "用户" + i; u.avatar = "head" + i + ".png"; u.mobile = "1390000005" + i;
			s.users.put(u.uid, u);
			blocked.add(u.uid);
		}
		s.blacklist.put(1, blocked);
		MainActivity main = profile("13800000001");
		click(main, R.id.rl_setting);
		SettingActivity settings = next(main, SettingActivity.class);
		click(settings, R.id.rl_block_list);
		BlacklistActivity screen = next(settings, BlacklistActivity.class);
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.nearmaster_lv);
		ListView lv = ptr.getRefreshableView();
		// The first page holds 10 of the 12 rows.
		assertEquals(10, rows(lv));
		assertTrue(row(lv, 0).contains("用户0"));
		assertEquals("head0.png", image(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.avatar)));
		BackendServer.breakRoute(ResquestUrl.block_list, 500, ""); // a failed page is asked for again
		// The first pull hits the broken route and adds nothing; the second loads the last 2 rows,
		// so the break hit only that one request.
		pull(ptr, true);
		assertEquals(10, rows(lv));
		pull(ptr, true);
		assertEquals(12, rows(lv));
		assertTrue(row(lv, 11).contains("用户11"));
		// A pull from the start reloads the first page, dropping back to 10 rows and ending the
		// refresh.
		pull(ptr, false);
		assertEquals(10, rows(lv));
		assertFalse(ptr.isRefreshing());

		// Position headerCount + 1 is the second blacklist row, user 51 (用户1).
		lv.getAdapter().getView(lv.getHeaderViewsCount() + 1, null, lv).findViewById(R.id.cancel_block).performClick();
		settle();
		assertEquals("已取消屏蔽", ShadowToast.getTextOfLatestToast());
		// The row leaves both the list and the store, which leaves 9 rows.
		assertEquals(9, rows(lv));
		assertFalse(s.blocked(1, 51));
		assertFalse(row(lv, 1).contains("用户1"));
	}
}
