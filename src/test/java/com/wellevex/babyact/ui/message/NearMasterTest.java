/*
 * Tests the nearby shops and experts screen, with two far users added before each test. Tab 0
 * lists shops and tab 1 lists experts, each as a page under nearmaster_content, and a row's text
 * joins the name with the follow button's text. Searching sets the page's search field and
 * settles. Following or unfollowing changes the row, the store's follow relation and the screen's
 * attlist, which is read by reflection.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.message.bean.MasterBean;
import com.wellevex.babyact.utils.ObjectUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

public class NearMasterTest extends MessageTesting {

	/** An expert and a shop far from the screens' default point (Beijing), in the Yukon. */
	@Before
	public void farExpertAndShop() {
		// The loop runs for types 2 and 3 and gives uids 7 and 8, an expert and a shop at the same
		// far point.
		for (int type = 2; type <= 3; type++) {
			Store.User u = new Store.User();
			u.uid = 5 + type;
			u.type = type;
			u.username = type == 2 ? "育空达人" : "育空书店";
			u.lat = 63.58;
			u.lng = -139.99;
			BackendServer.store().users.put(u.uid, u);
		}
	}

	private NearMasterActivity open() {
		MainActivity main = messageTab("13800000001");
		click(main, R.id.header_2);
		return next(main, NearMasterActivity.class);
	}

	/** The page of tab 0 (shops) or 1 (experts, once shown). */
	private static View page(NearMasterActivity screen, int tab) {
		// getChildAt returns null for a tab whose page has not been added yet.
		return ((ViewGroup) screen.findViewById(R.id.nearmaster_content)).getChildAt(tab);
	}

	private static ListView lv(NearMasterActivity screen, int tab) {
		return list(page(screen, tab), R.id.nearmaster_lv);
	}

	private static void search(View page, String text) {
		((TextView) page.findViewById(R.id.tv_search)).setText(text);
		settle();
	}

	/** Pulls up the list of the tab on show: it asks for the next page, empty here. */
	@SuppressWarnings("unchecked")
	private static void pullUp(NearMasterActivity screen) {
		// The fragment in nearmaster_content is the tab on show and is cast, unchecked, to the
		// pull listener.
		FriendsTesting.pullUp((PullToRefreshBase.OnRefreshListener2<ListView>) screen.getSupportFragmentManager()
				.findFragmentById(R.id.nearmaster_content));
	}

	/**
	 * attlist is read after wait(300), and its uids are joined with a trailing comma. For example,
	 * follows 2 and 3 give "2,3,".
	 */
	private static String cachedFollows(NearMasterActivity screen) {
		wait(300);
		StringBuilder b = new StringBuilder();
		for (Object m : (List<?>) ObjectUtils.readObject(screen, "attlist")) b.append(((MasterBean) m).uid).append(',');
		return b.toString();
	}

	@Test
	public void shopsAndExpertsAreListedNearestFirstAndSearchedByName() {
		NearMasterActivity screen = open();
		// The local shop comes before the far shop that was added in setup.
		assertEquals(Arrays.asList("乐高积木体验店 +关注", "育空书店 +关注"), rows(lv(screen, 0)));
		// The pull-up brings an empty page, so the search starts from the same two rows and
		// narrows them to one.
		pullUp(screen);
		search(page(screen, 0), "乐高");
		assertEquals(Arrays.asList("乐高积木体验店 +关注"), rows(lv(screen, 0)));
		click(screen, R.id.nearmaster_people);
		// The expert who is already followed shows "已关注", ahead of the far one.
		assertEquals(Arrays.asList("绘本达人王老师 已关注", "育空达人 +关注"), rows(lv(screen, 1)));
		pullUp(screen);
		search(page(screen, 1), "育空");
		assertEquals(Arrays.asList("育空达人 +关注"), rows(lv(screen, 1)));
		// A shop's name finds no experts.
		search(page(screen, 1), "乐高");
		assertEquals(0, rows(lv(screen, 1)).size());
	}

	@Test
	public void followAndUnfollowChangeTheRowTheServerAndTheCachedList() {
		NearMasterActivity screen = open();
		// Following the first shop makes the store record 1 following 3, and the cache reads
		// "2,3,".
		row(lv(screen, 0), 0).findViewById(R.id.tv_btn).performClick();
		settle();
		assertEquals("乐高积木体验店 已关注", rows(lv(screen, 0)).get(0));
		assertTrue(BackendServer.store().follows(1, 3));
		assertEquals("2,3,", cachedFollows(screen));

		click(screen, R.id.nearmaster_people);
		// Unfollowing the expert clears the follow from 1 to 2 and leaves "3,".
		row(lv(screen, 1), 0).findViewById(R.id.tv_btn).performClick();
		settle();
		assertEquals("绘本达人王老师 +关注", rows(lv(screen, 1)).get(0));
		assertFalse(BackendServer.store().follows(1, 2));
		assertEquals("3,", cachedFollows(screen));

		// Tapping the row itself, not its button, opens the profile with username "2".
		opensProfile(screen, row(lv(screen, 1), 0), "2");
	}
}
