/*
 * Checks the discussion-group screen opened from an activity's detail against the backend store.
 * One test joins, chats and leaves as a plain user; the other covers a member's view, the owner's
 * view, and a screen started with no group. The helpers log in, open the third nearby row's
 * detail, and open its group. group() reads that same group from the store, so tests can check its
 * membership there or seed it before opening.
 */
package com.wellevex.babyact.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.home.activity.ActivityGroupInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

public class ActivityGroupTest extends HomeTesting {

	/** The group of 周末绘本故事会 (activity 1, by the expert, user 2). */
	static Store.Group group() { return BackendServer.store().groups.get(BackendServer.store().activities.get(1).group); }

	static List<String> members(ActivityGroupInfoActivity screen) {
		GridView gv = (GridView) screen.findViewById(R.id.gv);
		List<String> out = new ArrayList<String>();
		// The loop stops at the first grid item that is not a User, so any trailing non-user cells
		// are left out of the names.
		for (int i = 0; gv.getAdapter().getItem(i) instanceof User; i++)
			out.add(text(gv.getAdapter().getView(i, null, gv), R.id.txt_name));
		return out;
	}

	static ActivityGroupInfoActivity open(ActivityDetailAct detail) {
		click(detail, R.id.txt_join_discussion);
		return next(detail, ActivityGroupInfoActivity.class);
	}

	static ActivityDetailAct detail(String phone) {
		MainActivity main = login(phone, "123456");
		// Row 2 of the nearby page is activity 1, whose group these tests use.
		clickRow((ListView) page(main, 0).findViewById(R.id.lv), 2);
		return next(main, ActivityDetailAct.class);
	}

	@Test
	public void joinChatAndLeaveAnActivitysDiscussionGroup() {
		ActivityDetailAct detail = detail("13800000004");
		ActivityGroupInfoActivity screen = open(detail);
		assertEquals(1, screen.getIntent().getIntExtra("aid", -1));
		assertTrue(texts(screen).containsAll(Arrays.asList("周末绘本故事会", "上海少年儿童图书馆(南京西路962号)", "加入群组")));
		assertEquals(Arrays.asList("绘本达人王老师"), members(screen));
		assertEquals(View.GONE, screen.findViewById(R.id.txt_exit_group).getVisibility());

		click(screen, R.id.txt_enter);
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("绘本达人王老师", "豆豆爸爸"), members(screen));
		// The owner appears in the grid but not in the store's members list, which holds only the
		// joined user 4.
		assertEquals(Arrays.asList(4), group().members);
		assertTrue(texts(detail).contains("共 有2个宝宝跟,加入此讨论组"));
		// Tapped again, now as a member, the button opens the group chat with chatType 2, the
		// group's id as userId and the activity theme as userName.
		click(screen, R.id.txt_enter);
		Intent chat = shadowOf(screen).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(2, chat.getIntExtra("chatType", 0));
		assertEquals(group().groupid, chat.getStringExtra("userId"));
		assertEquals("周末绘本故事会", chat.getStringExtra("userName"));

		click(screen, R.id.txt_exit_group);
		assertEquals("已退出群组", ShadowToast.getTextOfLatestToast());
		assertEquals("加入群组", text(screen.findViewById(android.R.id.content), R.id.txt_enter));
		assertEquals(Arrays.asList("绘本达人王老师"), members(screen));
		assertTrue(group().members.isEmpty());
		assertTrue(texts(detail).contains("共 有1个宝宝跟,加入此讨论组"));
	}

	@Test
	public void ownerAndMembersChatAtOnceAndAGroupNeedsAnActivity() {
		// User 1 is added to the store before the screen opens, so it loads as a member, with the
		// send-message button and the exit button shown; the owner gets the same button but no
		// exit.
		group().members.add(1);
		ActivityGroupInfoActivity member = open(detail("13800000001"));
		assertEquals(Arrays.asList("绘本达人王老师", "小明妈妈"), members(member));
		assertEquals("发消息", text(member.findViewById(android.R.id.content), R.id.txt_enter));
		assertEquals(View.VISIBLE, member.findViewById(R.id.txt_exit_group).getVisibility());

		ActivityGroupInfoActivity owner = open(detail("13800000002"));
		assertEquals("发消息", text(owner.findViewById(android.R.id.content), R.id.txt_enter));
		assertEquals(View.GONE, owner.findViewById(R.id.txt_exit_group).getVisibility());
		click(owner, R.id.txt_enter);
		assertEquals(ChatActivity.class.getName(), shadowOf(owner).getNextStartedActivity().getComponent().getClassName());

		// Started with no extras, the screen shows a toast saying it has no group and then
		// finishes.
		ActivityGroupInfoActivity none = start(ActivityGroupInfoActivity.class, new Intent());
		assertEquals("未取得群组信息", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}
}
