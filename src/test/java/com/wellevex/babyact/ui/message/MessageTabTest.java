/*
 * Checks the message tab's five category rows and its conversation list. Pushes are broadcast as
 * JPush custom messages, and counts reads the five badges after re-opening the tab. One test
 * checks that counts are kept per logged-in user and that opening a category clears its own count.
 * The other delivers Easemob chat messages and checks row names, click targets and the title
 * button.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.ui.MainActivity;

import org.junit.Test;

import java.util.Arrays;

public class MessageTabTest extends MessageTesting {

	/**
	 * Opens a category from its header and asserts that the given screen started.
	 */
	private static void open(MainActivity main, int header, Class<? extends Activity> screen) {
		click(main, header);
		next(main, screen);
	}

	@Test
	public void categoryRowsShowTheirPushesAndOpeningARowMarksItRead() {
		// User 4 logs in and finishes first, so the two pushes sent before user 1 logs in are kept
		// for user 4.
		login("13800000004", "123456").finish();
		push("2", "1", "别人的朋友圈消息", "2024-05-01 08:00:00");
		push("3", "", "别人的通知", "2024-05-01 08:00:00");
		MainActivity main = login("13800000001", "123456");
		push("2", "4", "豆豆爸爸报名了活动", "2024-05-01 09:00:00");
		push("2", "4", "豆豆爸爸发布了活动", "2024-05-01 09:30:00");
		push("0", "2", "附近来了新达人", "2024-05-01 10:00:00");
		push("5", "1", "周末绘本故事会明天开始", "2024-05-01 11:00:00");
		push("4", "2", "王老师发布了新活动", "2024-05-01 12:00:00");
		push("3", "", "社区通知", "2024-05-01 12:10:00");
		push("1", "4", "豆豆爸爸请求添加你为好友", "2024-05-01 12:20:00");
		// The counts work out as follows. Two type-2 pushes make row 1 read 2, and type 0 makes
		// row 2 read 1. Types 3 and 1 both count in row 3, which reads 2. Type 4 makes row 4 read
		// 1, and type 5 makes row 5 read 1.
		assertEquals("2 1 2 1 1", counts(main));
		// Each row shows its latest push. Row 1 shows the later of its two texts.
		assertTrue(texts(main).containsAll(Arrays.asList("朋友圈", "周边达人", "通知", "我的关注", "活动提醒",
				"豆豆爸爸发布了活动", "附近来了新达人", "豆豆爸爸请求添加你为好友", "周末绘本故事会明天开始", "王老师发布了新活动")));
		assertFalse(shown(main, R.id.item_tv_date1).isEmpty());

		open(main, R.id.header_1, FriendCircleActivity.class);
		// Opening a category clears only its own count.
		assertEquals("- 1 2 1 1", counts(main));
		open(main, R.id.header_2, NearMasterActivity.class);
		open(main, R.id.header_5, ActivityRemindActivity.class);
		assertEquals("- - 2 1 -", counts(main));
		// The dot stays visible while any count remains.
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_circle).getVisibility());
		open(main, R.id.header_3, NoticeActivity.class);
		open(main, R.id.header_4, MyFollowActivity.class);
		assertEquals("- - - 1 -", counts(main));
		// User 4's counts are untouched by user 1's reading: one type-2 push in row 1 and one
		// type-3 push in row 3.
		assertEquals("1 - 1 - -", counts(login("13800000004", "123456")));
	}

	@Test
	public void conversationsNobodyPickedShowTheirNamesOpenTheirChatAndTheTitleButtonStartsOne() {
		MainActivity main = messageTab("13800000001");
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		m.setFrom("4");
		m.addBody(new TextMessageBody("周末一起去公园吗"));
		// A direct text from user 4 and a group message to receipt "100001" add two conversations.
		EMChatManager.getInstance().deliver(m);
		EMMessage g = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		g.setChatType(EMMessage.ChatType.GroupChat);
		g.setFrom("4");
		g.setReceipt("100001");
		g.addBody(new TextMessageBody("大家好"));
		EMChatManager.getInstance().deliver(g);
		settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_circle).getVisibility());
		ListView lv = (ListView) main.findViewById(R.id.message_lv);
		assertEquals(2, count(lv));
		// The rows are drawn once and the looper is settled before the checks read them, so any
		// work started while drawing has run.
		rows(lv);
		settle();
		// The conversation order is not fixed. The friend row's index is found by its message
		// text, and the group row is the other one.
		int friend = shown(row(lv, 0), R.id.message).equals("周末一起去公园吗") ? 0 : 1;
		assertEquals("豆豆爸爸", shown(row(lv, friend), R.id.name));
		assertEquals("周末遛娃群", shown(row(lv, 1 - friend), R.id.name));
		// Item positions are adapter rows plus one. For friend 0, the friend opens at 1 and the
		// group at 2 - 0 = 2; for friend 1, the friend opens at 2 and the group at 1.
		lv.performItemClick(null, friend + 1, friend + 1);
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("4", chat.getStringExtra("userId"));
		assertEquals("豆豆爸爸", chat.getStringExtra("userName"));
		lv.performItemClick(null, 2 - friend, 2 - friend);
		// The group conversation opens with a GroupInfo extra named userGroup instead of userId.
		GroupInfo group = (GroupInfo) shadowOf(main).getNextStartedActivity().getSerializableExtra("userGroup");
		assertEquals("周末遛娃群", group.getName());

		// Started from the tab's title button, the picker gets no "from" extra.
		click(main, R.id.titlebar_right);
		assertNull(next(main, SelectFriendActivity.class).getIntent().getStringExtra("from"));
	}
}
