/*
 * Checks the followed-experts screen and the followers screen. Type-4 pushes count under the
 * fourth category and group on the followed expert's row. Tapping that row opens the expert's
 * activities and clears the count and the dot. Another test redraws a row into a used view to
 * check that old fields are blanked, and a third lists who follows an expert.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.Activity_activ;
import com.wellevex.babyact.ui.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import backend.BackendServer;

public class MyFollowTest extends MessageTesting {

	@Test
	public void followedExpertsShowTheirPushesAndOpeningOneMarksItRead() {
		MainActivity main = messageTab("13800000001");
		push("4", "2", "王老师发布了新活动", "2024-05-01 10:00:00");
		push("4", "2", "王老师更新了活动时间", "2024-05-01 11:00:00");
		// Two type-4 pushes from uid 2 make row 4 read 2.
		assertEquals("- - - 2 -", counts(main));
		click(main, R.id.header_4);
		MyFollowActivity screen = next(main, MyFollowActivity.class);
		ListView lv = list(screen, R.id.myfollow_lv);
		// Both pushes fold into the single row of the expert, which shows the count 2 and the
		// later text.
		assertEquals(1, count(lv));
		View expert = row(lv, 0);
		assertEquals("绘本达人王老师", shown(expert, R.id.item_tv_name));
		assertEquals("2", shown(expert, R.id.item_tv_number));
		assertEquals("王老师更新了活动时间", shown(expert, R.id.item_tv_depict));
		assertFalse(shown(expert, R.id.item_tv_date).isEmpty());

		// The click opens Activity_activ with int extra uid 2. The row's count empties, all five
		// counts clear and the dot hides.
		lv.performItemClick(null, 0, 0);
		Intent activities = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity_activ.class.getName(), activities.getComponent().getClassName());
		assertEquals(2, activities.getIntExtra("uid", 0));
		assertEquals("", shown(row(lv, 0), R.id.item_tv_number));
		assertEquals("- - - - -", counts(main));
		assertEquals(View.GONE, main.findViewById(R.id.iv_circle).getVisibility());

		click(screen, R.id.titlebar_right);
		next(screen, NearMasterActivity.class);
	}

	@Test
	public void aRowReusedForAFollowWithoutPushesShowsNoOldMessage() {
		// Following user 3 adds a second row that has no pushes.
		BackendServer.store().follow(1, 3);
		MainActivity main = messageTab("13800000001");
		push("4", "2", "王老师发布了新活动", "2024-05-01 10:00:00");
		click(main, R.id.header_4);
		ListView lv = list(next(main, MyFollowActivity.class), R.id.myfollow_lv);
		View reused = row(lv, 0);
		assertEquals("王老师发布了新活动", shown(reused, R.id.item_tv_depict));
		// Drawing position 1 into the view of position 0 checks that a follow without pushes
		// blanks the message and date the view still held.
		lv.getAdapter().getView(1, reused, lv);
		assertEquals("乐高积木体验店", shown(reused, R.id.item_tv_name));
		assertEquals("", shown(reused, R.id.item_tv_depict) + shown(reused, R.id.item_tv_date));
	}

	@Test
	public void anExpertSeesWhoFollowsHim() {
		// User 4 follows user 2. Logging in as user 2 and finishing the main screen sets the
		// session before the followers screen is started alone.
		BackendServer.store().follow(4, 2);
		login("13800000002", "123456").finish();
		Friend_Follwme_Activity screen = start(Friend_Follwme_Activity.class);
		ListView lv = list(screen, R.id.activityremind_lv);
		// The names are compared as sets, so their order is not checked.
		assertEquals(new HashSet<String>(Arrays.asList("小明妈妈", "豆豆爸爸")), new HashSet<String>(rows(lv)));
		opensProfile(screen, row(lv, rows(lv).indexOf("豆豆爸爸")), "4");
	}
}
