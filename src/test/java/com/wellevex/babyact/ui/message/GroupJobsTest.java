/*
 * Exercises the group screens against the backend store: the activity list, the member grid,
 * quitting, inviting, and joining or leaving an activity's group. A group page is reached from the
 * chat picker's group list, through the group chat's "群组" text. openGroupPage and info are shared
 * steps. view falls back to the rows of the grid gv, as the adapter draws them, when findViewById
 * on the screen finds nothing. Tests change BackendServer.store() before logging in so the screens
 * load the changed data.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.home.activity.ActivityGroupInfoActivity;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

public class GroupJobsTest extends FriendsTesting {

	/** The group's page, as its chat opens it: friend picker, my groups, the group's chat, "群组". */
	static GroupActivity openGroupPage(MainActivity main, String name) {
		// The order matters because next fetches the activity that the previous screen started.
		// The picker, the group list and the chat must be opened one after another, and settle
		// after the row click lets the chat start.
		SelectFriendActivity picker = startChatPicker(main);
		click(picker, R.id.tv_group);
		SelectGroupActivity groups = next(picker, SelectGroupActivity.class);
		row(rows(groups, R.id.selectgroup_lv), name).performClick();
		settle();
		ChatActivity chat = next(groups, ChatActivity.class);
		tap(chat, "群组");
		return next(chat, GroupActivity.class);
	}

	/** A view of the screen, looked up in the rows of its grid when the grid holds it. */
	static View view(Activity screen, int id) {
		View v = screen.findViewById(id);
		if (v != null) return v;
		// rows asks the adapter for a new view at each position. A view found here therefore
		// belongs to that freshly drawn row, not to the grid on screen.
		for (View r : rows(screen, R.id.gv)) if (r.findViewById(id) != null) return r.findViewById(id);
		throw new AssertionError("no view " + id);
	}

	static GridView info(GroupActivity page) {
		// Clicking group_info switches the page to its info view, which holds the member grid gv.
		click(page, R.id.group_info);
		return (GridView) page.findViewById(R.id.gv);
	}

	@Test
	public void aGroupPageShowsItsActivitiesAndMembersAndAMemberQuitsIt() {
		Store s = BackendServer.store();
		// Linking activity 3 to group "100001" puts that activity in the group's activity list.
		s.activities.get(3).chatgroups.add("100001");
		GroupActivity page = openGroupPage(login("13800000004", "123456"), "周末遛娃群");
		ListView activities = (ListView) page.findViewById(R.id.lv);
		assertTrue(rowTexts(rows(activities)).contains("小区草坪踢球"));
		// Items are tried in order until one has data behind it and performItemClick reports a
		// handled click. Null items are header or footer positions.
		for (int i = 0; i < activities.getCount(); i++)
			if (activities.getItemAtPosition(i) != null && activities.performItemClick(null, i, i)) break;
		ActivityDetailAct detail = next(page, ActivityDetailAct.class);
		assertTrue(texts(detail).contains("小区草坪踢球"));

		GridView grid = info(page);
		assertTrue(rowTexts(rows(grid)).containsAll(Arrays.asList("小明妈妈", "豆豆爸爸")));
		assertEquals("周末遛娃群", ((TextView) view(page, R.id.txt_group_name)).getText().toString());
		// After quitting, the success toast shows, the page finishes and the store's member list
		// for group "100001" is empty.
		view(page, R.id.txt_quit).performClick();
		settle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
		assertTrue(s.groupByGid("100001").members.isEmpty());
	}

	@Test
	public void aGroupWhoseOwnerIsGoneShowsItsMembers() {
		// Removing user 1, the owner in this setup, leaves the grid to start with the remaining
		// member. Tapping that member opens a profile with username "4".
		BackendServer.store().users.remove(1);
		GroupActivity page = openGroupPage(login("13800000004", "123456"), "周末遛娃群");
		GridView grid = info(page);
		assertEquals("豆豆爸爸", rowTexts(rows(grid)).get(0));
		grid.performItemClick(null, 0, 0);
		assertEquals("4", next(page, UserProfileActivity.class).getIntent().getStringExtra("username"));
	}

	@Test
	public void aGroupChatFromMyGroupsIsNamedOnTheMessageTabAndOpensItsPageFromThere() {
		MainActivity main = login("13800000001", "123456");
		SelectFriendActivity picker = startChatPicker(main);
		click(picker, R.id.tv_group);
		SelectGroupActivity groups = next(picker, SelectGroupActivity.class);
		row(rows(groups, R.id.selectgroup_lv), "周末遛娃群").performClick();
		ChatActivity chat = next(groups, ChatActivity.class);
		ChatJobsTest.send(chat, "大家好");
		chat.finish();
		// Switching to the main tab and back reloads the message tab, so the new group
		// conversation shows as its first row with its last message.
		click(main, R.id.menu_main);
		click(main, R.id.menu_message);
		ListView tab = (ListView) main.findViewById(R.id.message_lv);
		assertTrue(texts(rows(tab).get(0)).containsAll(Arrays.asList("周末遛娃群", "大家好")));
		// Item position 1 opens the conversation drawn as adapter row 0, so the list has a header
		// at position 0.
		tab.performItemClick(null, 1, 1);
		ChatActivity again = next(main, ChatActivity.class);
		tap(again, "群组");
		next(again, GroupActivity.class);
	}

	@Test
	public void invitesFriendsIntoAGroupFromItsMemberGridButNotItsMembers() {
		Store s = BackendServer.store();
		// Making users 1 and 2 friends puts user 2 among the friends the picker can invite.
		s.makeFriends(1, 2);
		GroupActivity page = openGroupPage(login("13800000001", "123456"), "周末遛娃群");
		GridView grid = info(page);
		// Position 2 follows the two member cells and starts the friend picker for a result. The
		// test then launches that picker by hand with the same intent.
		grid.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
		SelectFriendActivity picker = start(SelectFriendActivity.class, asked.intent);
		// Started from the grid, the picker hides its search and group entries.
		assertEquals(View.GONE, picker.findViewById(R.id.tv_search).getVisibility());
		assertEquals(View.GONE, picker.findViewById(R.id.tv_group).getVisibility());
		click(picker, R.id.titlebar_right);
		// Confirming with nobody selected shows a toast and keeps the picker open.
		assertEquals("请至少选择一个朋友", ShadowToast.getTextOfLatestToast());
		// performClick returning false shows that the row of a user already in the group has no
		// click listener.
		assertFalse(row(rows(picker, R.id.selectfriend_lv), "豆豆爸爸").performClick());
		row(rows(picker, R.id.selectfriend_lv), "绘本达人王老师").performClick();
		click(picker, R.id.titlebar_right);
		// Inviting one friend appends uid 2 after the existing member 4, and the picker finishes
		// with RESULT_OK.
		assertEquals("已邀请1人加入群组", ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(Arrays.asList(4, 2), s.groupByGid("100001").members);
		// Robolectric does not deliver the result to the page, so it is fed back by hand. After
		// settling, the grid lists the invited user.
		shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, null);
		settle();
		assertTrue(rowTexts(rows(grid)).contains("绘本达人王老师"));
	}

	@Test
	public void joinsAndLeavesAnActivitysGroupFromItsDetail() {
		login("13800000004", "123456");
		Store s = BackendServer.store();
		// g is the group of activity 1, looked up in the store through the activity's group key.
		Store.Group g = s.groups.get(s.activities.get(1).group);
		ActivityDetailAct detail = start(ActivityDetailAct.class,
				new Intent().putExtra("userid", "2").putExtra("id", "1"));
		click(detail, R.id.txt_join_discussion);
		ActivityGroupInfoActivity screen = next(detail, ActivityGroupInfoActivity.class);
		assertTrue(texts(view(screen, R.id.txt_nick_name)).contains("周末绘本故事会"));
		// Joining adds user 4 to g. The detail screen below then shows its updated member text.
		view(screen, R.id.txt_enter).performClick();
		settle();
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertTrue(g.members.contains(4));
		assertTrue(texts(detail).contains("共 有2个宝宝跟,加入此讨论组"));
		// Once the user has joined, the same button opens the group chat, whose userId extra is
		// the group's id.
		view(screen, R.id.txt_enter).performClick();
		ChatActivity chat = next(screen, ChatActivity.class);
		assertEquals(g.groupid, chat.getIntent().getStringExtra("userId"));
		// Exiting removes user 4 from g and turns the button text back to "加入群组".
		view(screen, R.id.txt_exit_group).performClick();
		settle();
		assertEquals("已退出群组", ShadowToast.getTextOfLatestToast());
		assertFalse(g.members.contains(4));
		assertEquals("加入群组", ((TextView) view(screen, R.id.txt_enter)).getText().toString());
	}
}
