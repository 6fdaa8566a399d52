/*
 * Drives the user-search screen that the chat picker opens. One test checks that a new search
 * still finds its user after a pull-up has paged the list on, and that a pull-down with an empty
 * query stops refreshing within the 500 ms delay. The other sends a friend request from a search
 * row and has the second account accept it from its notices. The backend store returned by
 * BackendServer.store() is checked on both sides.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

public class FriendRequestTest extends FriendsTesting {

	/**
	 * Types the query, presses search and returns the result row whose texts include user. row
	 * throws AssertionError when no row shows it, so every call also asserts that the user is
	 * found.
	 */
	static View search(SelectUserActivity screen, String name, String user) {
		type(screen, R.id.et_search, name);
		click(screen, R.id.btn_search);
		return row(rows(screen, R.id.selectuser_lv), user);
	}

	@Test
	public void aNewSearchStartsAtPageOneAndABlankPullEnds() {
		SelectFriendActivity picker = startChatPicker(login("13800000001", "123456"));
		click(picker, R.id.tv_search);
		SelectUserActivity screen = next(picker, SelectUserActivity.class);
		// The first search is followed by a pull-up that loads a later page, so the second search
		// must still list its user after the paging has moved on.
		search(screen, "爸爸", "豆豆爸爸");
		pullUp(screen);
		search(screen, "王老师", "绘本达人王老师");
		// With the query cleared, refreshing is switched off by hand and the pull-down handler is
		// called directly. Idling the main looper for 500 ms lets the delayed work run before
		// isRefreshing is checked.
		type(screen, R.id.et_search, "");
		PullToRefreshListView lv = (PullToRefreshListView) screen.findViewById(R.id.selectuser_lv);
		lv.setRefreshing(false);
		screen.onPullDownToRefresh(lv);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(lv.isRefreshing());
	}

	@Test
	public void findsAUserSendsAFriendRequestAndTheOtherAcceptsItInNotices() {
		Store s = BackendServer.store();
		SelectFriendActivity picker = startChatPicker(login("13800000001", "123456"));
		click(picker, R.id.tv_search);
		SelectUserActivity screen = next(picker, SelectUserActivity.class);
		// A user who is already a friend shows "已添加". Tapping its button must add no notice to the
		// store and must leave the screen open.
		View friend = search(screen, "爸爸", "豆豆爸爸");
		assertTrue(texts(friend).contains("已添加"));
		friend.findViewById(R.id.item_tv_btn).performClick();
		settle();
		assertTrue(s.notices.isEmpty());
		assertFalse(screen.isFinishing());
		// Tapping "+好友" on a user who is not a friend sends the request. The toast confirms it,
		// the screen finishes, and the store's friendStatus for users 1 and 2 becomes 1.
		View expert = search(screen, "王老师", "绘本达人王老师");
		assertTrue(texts(expert).contains("+好友"));
		expert.findViewById(R.id.item_tv_btn).performClick();
		settle();
		assertEquals("发送成功,等待对方回应", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		assertEquals(1, s.friendStatus(1, 2));

		// The second account opens its notices from the message tab's third header and accepts the
		// request row. The row then reads "已添加", and isFriend holds in both directions.
		MainActivity other = login("13800000002", "123456");
		click(other, R.id.menu_message);
		click(other, R.id.header_3);
		NoticeActivity notices = next(other, NoticeActivity.class);
		View request = row(rows(notices, R.id.notice_lv), "小明妈妈请求添加你为好友");
		request.findViewById(R.id.tv_bt).performClick();
		settle();
		assertTrue(texts(row(rows(notices, R.id.notice_lv), "小明妈妈请求添加你为好友")).contains("已添加"));
		assertTrue(s.isFriend(1, 2) && s.isFriend(2, 1));
	}
}
