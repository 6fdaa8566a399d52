/*
 * Starts group screens directly with intents built in the test and checks what they show and where
 * their taps lead. The nearby groups screen is started without logging in, while the group page,
 * the group info pager and the nearby deals screen log in as user 1 first. The group page takes
 * its data from the BackendServer store, and breakRoute and a missing extra cover its failure
 * branches.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.bean.GroupInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** The group screens nothing starts: nearby groups, a nearby group's page, the group orders/info pager, nearby deals. */
public class GroupScreensTest extends AppTesting {

	@Test
	public void nearbyGroupsListPlacesAndTheirGroupsAndOpenTheGroupPage() {
		NearByGroup screen = start(NearByGroup.class);
		List<String> shown = texts(screen);
		assertTrue(shown.contains("附近的群"));
		// In view order the place name comes just before its distance, so this checks that 大马庄
		// sits next to 2.35km.
		assertEquals("大马庄", shown.get(shown.indexOf("2.35km") - 1));
		assertTrue(shown.containsAll(Arrays.asList("大马庄母婴群", "一起购物吧", "56")));
		ListView lv = (ListView) screen.findViewById(R.id.lv);
		// The adapter count of 30 also covers rows that are not laid out, which texts() cannot
		// see.
		assertEquals(30, lv.getAdapter().getCount());
		lv.performItemClick(lv.getChildAt(1), 1, 1);
		assertEquals(GroupNearByInfo.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void groupPageShowsAndJoinsTheActivitysGroupOrClosesWithoutOne() {
		login("13800000001", "123456");
		Store s = BackendServer.store();
		// This is the group tied to activity 1; user 4, 豆豆爸爸, is added so that a member's name can
		// be checked.
		Store.Group group = s.groups.get(s.activities.get(1).group);
		group.members.add(4);
		// aid 1 selects activity 1, 周末绘本故事会, and the page loads that activity's group.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupNearByInfo.class).putExtra("aid", 1);
		GroupNearByInfo page = start(GroupNearByInfo.class, intent);
		List<String> shown = texts(page);
		assertTrue(shown.contains("周末绘本故事会"));
		assertTrue(shown.contains(group.location));
		assertTrue(shown.contains("豆豆爸爸"));
		click(page, R.id.txt_enter);
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		// Joining adds the logged-in user 1 to the group's members in the store.
		assertTrue(group.members.contains(1));

		// With an unusable group detail reply, the page still opens and shows its join text.
		BackendServer.breakRoute(ServerIntf.GET_GROUP_DETAIL, 200, "<html>502 Bad Gateway</html>");
		assertTrue(texts(start(GroupNearByInfo.class, intent)).contains("加入群组"));
		// Started with no extras, the page finishes at once and shows a toast.
		GroupNearByInfo none = start(GroupNearByInfo.class);
		assertTrue(none.isFinishing());
		assertEquals("未取到群组信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void groupInfoPagerShowsOrdersThenMembers() {
		login("13800000001", "123456");
		// Only the id and name are set on this GroupInfo, which goes in as the userGroup extra.
		GroupInfo group = new GroupInfo();
		group.setGroupid("100001");
		group.setName("周末遛娃群");
		GroupInfoActivity screen = start(GroupInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("userGroup", group));
		List<String> orders = texts(screen);
		assertTrue(orders.containsAll(Arrays.asList("群订单", "别有洞天", "帮宝适尿不湿M号", "  ￥25.30", "跟Ta",
				"聚单成功,订单码:8953", "立即支付")));
		// The pager opens on the orders page, with the orders tab selected.
		assertTrue(screen.findViewById(R.id.txt_group_order).isSelected());

		click(screen, R.id.txt_group_info);
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(screen.findViewById(R.id.txt_group_info).isSelected());
		// The member names and the group name are read from the grid alone.
		List<String> info = texts(screen.findViewById(R.id.gv));
		assertTrue(info.containsAll(Arrays.asList("小明妈妈", "豆豆爸爸", "周末遛娃群")));
		GridView members = (GridView) screen.findViewById(R.id.gv);
		members.performItemClick(members.getChildAt(0), 0, 0);
		// Tapping the first member starts a screen whose username extra is "1".
		assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("username"));

		click(screen, R.id.img_back);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void nearbyDealsShowTheNearbyActivitiesUnderTheirTitle() {
		login("13800000001", "123456");
		NearByTuanActivity screen = start(NearByTuanActivity.class);
		// The title is the first text in view order.
		assertEquals("附近团单", texts(screen).get(0));
		assertTrue(texts(screen.findViewById(R.id.ll)).contains("周末绘本故事会"));
	}
}
