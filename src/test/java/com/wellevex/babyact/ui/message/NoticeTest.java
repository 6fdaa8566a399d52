/*
 * Lists the notices addressed to user 1 and accepts friend requests from them. notice stores a
 * Store.Notice from a uid to fid 1 before login. Rows show in reverse order of insertion, and
 * request rows end with an accept button. Accepting updates the row and the store; a notice whose
 * isFriend was set to 2 is refused with a toast.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

public class NoticeTest extends MessageTesting {

	private static Store.Notice notice(int from, int type, String msg) {
		Store.Notice n = new Store.Notice();
		n.uid = from;
		n.fid = 1;
		n.type = type;
		n.msg = msg;
		BackendServer.store().notices.add(n);
		return n;
	}

	@Test
	public void noticesAreListedAndAFriendRequestIsAccepted() {
		Store.Notice fromShop = notice(3, 1, "乐高积木体验店请求添加你为好友");
		notice(2, 1, "绘本达人王老师请求添加你为好友");
		notice(0, 3, "平台通知：六一活动上线");
		MainActivity main = messageTab("13800000001");
		click(main, R.id.header_3);
		NoticeActivity screen = next(main, NoticeActivity.class);
		ListView lv = list(screen, R.id.notice_lv);
		// The platform notice of type 3 shows no button text.
		assertEquals(Arrays.asList("平台通知：六一活动上线", "绘本达人王老师请求添加你为好友 同意", "乐高积木体验店请求添加你为好友 同意"),
				rows(lv));

		row(lv, 1).findViewById(R.id.tv_bt).performClick();
		settle();
		assertEquals("绘本达人王老师请求添加你为好友 已添加", rows(lv).get(1));
		assertTrue(BackendServer.store().isFriend(1, 2));
		// A request row opens its sender's profile, and the uid-0 platform row starts nothing.
		opensProfile(screen, row(lv, 1), "2");
		row(lv, 0).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());

		// With isFriend set to 2 on the stored shop notice, accepting fails with a toast. The row
		// keeps "同意" and no friendship is made.
		fromShop.isFriend = 2;
		row(lv, 2).findViewById(R.id.tv_bt).performClick();
		settle();
		assertEquals("没有这条好友请求", ShadowToast.getTextOfLatestToast());
		assertEquals("乐高积木体验店请求添加你为好友 同意", rows(lv).get(2));
		assertFalse(BackendServer.store().isFriend(1, 3));
	}
}
