/*
 * Robolectric tests for starting chats from the friend and group pickers, sending and receiving
 * through EMChatManager, and activity cards. SelectFriendActivity starts a single chat for one
 * friend or creates a server group for several. SelectGroupActivity opens an existing group, and
 * both pickers finish once ChatActivity starts. An incoming message marked with ATTR_ACTIVITY
 * shows as a ChatRowActivity row whose buttons sign up to, locate or open the activity. Messages
 * are delivered with EMChatManager.deliver, and settle is called before the UI is checked.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.widget.ChatRowActivity;
import com.easemob.easeui.ui.EaseBaiduMapActivity;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.db.UserDataHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

public class ChatJobsTest extends FriendsTesting {

	static void send(ChatActivity chat, String text) {
		// Types into the first EditText in the chat window and taps the view labelled 发送.
		find(chat.getWindow().getDecorView(), EditText.class).setText(text);
		tap(chat, "发送");
	}

	static java.util.List<String> shown(ChatActivity chat) {
		// Returns the texts of the rows in the first ListView of the chat, which holds the
		// messages.
		return rowTexts(rows(find(chat.getWindow().getDecorView(), ListView.class)));
	}

	static EMMessage received(String from, String to, String text) {
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		m.setFrom(from);
		// setReceipt sets the recipient, so a message from "4" to "1" arrives for user 1.
		m.setReceipt(to);
		m.addBody(new TextMessageBody(text));
		return m;
	}

	@Test
	public void startsAChatWithOneFriendAndSendsAMessage() {
		SelectFriendActivity picker = startChatPicker(login("13800000001", "123456"));
		click(picker, R.id.titlebar_right);
		// Confirming with no friend selected shows only a toast.
		assertEquals("请选择好友！", ShadowToast.getTextOfLatestToast());
		row(rows(picker, R.id.selectfriend_lv), "豆豆爸爸").performClick();
		click(picker, R.id.titlebar_right);
		ChatActivity chat = next(picker, ChatActivity.class);
		assertTrue(picker.isFinishing());
		Intent in = chat.getIntent();
		// One selected friend gives a single chat whose userId is that friend's uid and whose
		// userTpye is 1.
		assertEquals("4", in.getStringExtra("userId"));
		assertEquals("豆豆爸爸", in.getStringExtra("userName"));
		assertEquals(1, in.getIntExtra("userTpye", 0));
		// The picked friend is also stored in the local UserDataHelper cache.
		assertEquals("豆豆爸爸", UserDataHelper.getInstance().getUserDataByUid(4).getUserName());
		send(chat, "周末一起去公园吗");
		EMMessage sent = EMChatManager.getInstance().getConversation("4").getLastMessage();
		assertEquals(EMMessage.Status.SUCCESS, sent.status);
		assertEquals("4", sent.getTo());
		// The reply is shown only after settle, next to the sent message.
		EMChatManager.getInstance().deliver(received("4", "1", "好呀"));
		settle();
		assertTrue(shown(chat).containsAll(java.util.Arrays.asList("周末一起去公园吗", "好呀")));
	}

	@Test
	public void createsAGroupChatWithSeveralFriendsButNoMoreThanTwenty() {
		Store s = BackendServer.store();
		// Adds 20 friends with uids 101 to 120 to user 1; together with friend 4 the list has 21
		// rows.
		for (int i = 1; i <= 20; i++) {
			Store.User u = new Store.User();
			u.uid = 100 + i;
			u.username = "家长" + i;
			s.users.put(u.uid, u);
			s.makeFriends(1, u.uid);
		}
		int groups = s.groups.size();
		SelectFriendActivity picker = startChatPicker(login("13800000001", "123456"));
		// Two pull-ups load the pages beyond the first, so that all 21 rows are present.
		pullUp(picker);
		pullUp(picker);
		List<View> rows = rows(picker, R.id.selectfriend_lv);
		assertEquals(21, rows.size());
		for (View r : rows) r.performClick();
		click(picker, R.id.titlebar_right);
		// 21 selected is over the limit of 20, so a toast shows and no group is created.
		assertEquals("最多选择20人", ShadowToast.getTextOfLatestToast());
		assertEquals(groups, s.groups.size());
		// Clicking a row toggles it: deselecting rows 2 to 20 leaves rows 0 and 1, uids 4 and 101,
		// which become the group members.
		for (View r : rows.subList(2, 21)) r.performClick();
		click(picker, R.id.titlebar_right);
		ChatActivity chat = next(picker, ChatActivity.class);
		assertTrue(picker.isFinishing());
		Intent in = chat.getIntent();
		// chatType 2 is a group chat, and userId then carries the group id, as the GroupChat type
		// of the sent message confirms.
		assertEquals(2, in.getIntExtra("chatType", 0));
		Store.Group g = s.groupByGid(in.getStringExtra("userId"));
		assertEquals(1, g.owner);
		assertEquals(Arrays.asList(4, 101), g.members);
		assertEquals("小明妈妈、豆豆爸爸、", g.name);
		assertTrue(texts(chat).contains(g.name));
		assertEquals(g.groupid, ((GroupInfo) in.getSerializableExtra("userGroup")).getGroupid());
		send(chat, "大家好");
		assertEquals(EMMessage.ChatType.GroupChat, EMChatManager.getInstance().getConversation(g.groupid).getLastMessage().getChatType());
	}

	@Test
	public void opensOneOfMyGroupChatsAndBothPickersClose() {
		Store s = BackendServer.store();
		for (int i = 1; i <= 10; i++) {
			Store.Group g = new Store.Group();
			g.id = s.nextId();
			// groupid is 100000 plus the store id, the same scheme as the seed group "100001".
			g.groupid = "" + (100000 + g.id);
			g.owner = 1;
			g.name = "新群" + i;
			s.groups.put(g.id, g);
		}
		SelectFriendActivity picker = startChatPicker(login("13800000001", "123456"));
		click(picker, R.id.tv_group);
		SelectGroupActivity groups = next(picker, SelectGroupActivity.class);
		assertEquals(View.GONE, groups.findViewById(R.id.titlebar_right).getVisibility());
		// The first page shows 10 groups; the pull-up loads the rest, including the seed group.
		assertEquals(10, rows(groups, R.id.selectgroup_lv).size());
		pullUp(groups);
		row(rows(groups, R.id.selectgroup_lv), "周末遛娃群").performClick();
		settle();
		ChatActivity chat = next(groups, ChatActivity.class);
		assertTrue(groups.isFinishing());
		assertTrue(picker.isFinishing());
		assertEquals("100001", chat.getIntent().getStringExtra("userId"));
		assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
		GroupInfo group = (GroupInfo) chat.getIntent().getSerializableExtra("userGroup");
		// The GroupInfo extra includes the member users.
		assertEquals("豆豆爸爸", group.getUsers().get(0).getUserName());
		assertFalse(chat.isFinishing());
	}

	/** An activity card as the server sends it: fields 2 publisher, 3 theme, 4 time, 5 place, 6-7 lat/lng, 8 id. */
	static EMMessage card(String from, Store.Act a) {
		Store s = BackendServer.store();
		double[] p = s.pos(a);
		// The body is "activity" followed by comma-separated fields in the order the card parses
		// them.
		EMMessage m = received(from, "", "activity," + s.user(a.uid).username + "," + a.uid + "," + a.theme + ","
				+ a.startTime + "," + s.place(a) + "," + p[0] + "," + p[1] + "," + a.id);
		// This attribute makes the chat show the message as a ChatRowActivity row.
		m.setAttribute(ChatActivity.ATTR_ACTIVITY, true);
		return m;
	}

	static ChatRowActivity openCard(MainActivity main) {
		click(main, R.id.menu_message);
		ListView conversations = (ListView) main.findViewById(R.id.message_lv);
		// Position 1 is the first conversation after the list's header row.
		conversations.performItemClick(null, 1, 0);
		ChatActivity chat = next(main, ChatActivity.class);
		for (View r : rows(find(chat.getWindow().getDecorView(), ListView.class)))
			if (r instanceof ChatRowActivity) return (ChatRowActivity) r;
		// Fails if the opened chat has no activity card row.
		throw new AssertionError("no activity card");
	}

	@Test
	public void anActivityCardShowsTheActivitySignsUpShowsThePlaceAndOpensTheDetail() {
		MainActivity main = login("13800000004", "123456");
		Store s = BackendServer.store();
		Store.Act a = s.activities.get(1);
		EMChatManager.getInstance().deliver(card("1", a));
		ChatRowActivity card = openCard(main);
		ChatActivity chat = (ChatActivity) card.getContext();
		assertTrue(texts(card).containsAll(Arrays.asList(a.theme, a.startTime, s.place(a), "发起了活动")));
		Button follow = (Button) card.findViewById(R.id.btn_follow);
		// The button toggles: the first click signs up user 4 for activity 1 and the second click
		// cancels it, with the label switching each time.
		follow.performClick();
		settle();
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals("取消报名", follow.getText().toString());
		assertTrue(s.signups.get(1).containsKey(4));
		follow.performClick();
		settle();
		assertEquals("报名参加", follow.getText().toString());
		assertFalse(s.signups.get(1).containsKey(4));

		card.findViewById(R.id.iv_address).performClick();
		EaseBaiduMapActivity map = next(chat, EaseBaiduMapActivity.class);
		// The map receives the activity's latitude and shows the place followed by its
		// coordinates.
		assertEquals(s.pos(a)[0], map.getIntent().getDoubleExtra("latitude", 0), 1e-9);
		assertTrue(texts(map).get(0).startsWith(s.place(a) + "\n" + s.pos(a)[0]));
		card.findViewById(R.id.bubble).performClick();
		ActivityDetailAct detail = next(chat, ActivityDetailAct.class);
		assertTrue(texts(detail).contains(a.theme));
	}

	@Test
	public void aCardWithoutItsActivityIdOpensNothing() {
		MainActivity main = login("13800000004", "123456");
		// Only six fields with no position and no id, so neither signing up nor opening the detail
		// starts anything.
		EMMessage m = received("1", "", "activity,小明妈妈,1,周末踢球,2024-06-01 09:00,小区草坪");
		m.setAttribute(ChatActivity.ATTR_ACTIVITY, true);
		EMChatManager.getInstance().deliver(m);
		ChatRowActivity card = openCard(main);
		card.findViewById(R.id.btn_follow).performClick();
		card.findViewById(R.id.bubble).performClick();
		settle();
		assertNull(shadowOf((ChatActivity) card.getContext()).getNextStartedActivity());
	}

	@Test
	public void aShopCannotSignUpFromACard() {
		// Account 3 is refused with a toast, and no signup is stored.
		MainActivity main = login("13800000003", "123456");
		EMChatManager.getInstance().deliver(card("1", BackendServer.store().activities.get(1)));
		openCard(main).findViewById(R.id.btn_follow).performClick();
		settle();
		assertEquals("特殊身份不能参加", ShadowToast.getTextOfLatestToast());
		assertFalse(BackendServer.store().signups.get(1).containsKey(3));
	}
}
