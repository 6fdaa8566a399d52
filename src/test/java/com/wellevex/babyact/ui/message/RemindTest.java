/*
 * Checks the activity reminders list, fed by Store.Remind records for user 1 that are added before
 * login.
 */
package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

public class RemindTest extends MessageTesting {

	private static void remind(int aid, String theme, String msg) {
		Store.Remind m = new Store.Remind();
		m.uid = 1;
		m.aid = aid;
		m.theme = theme;
		m.remindMsg = msg;
		m.publishAvatar = "sample_head2.png";
		m.joinAvatar = "sample_head4.png";
		BackendServer.store().reminders.add(m);
	}

	@Test
	public void remindersShowInvitationsAndSignUps() {
		remind(1, "周末绘本故事会", "绘本达人王老师邀请你参加活动");
		remind(-1, "公园放风筝", "豆豆爸爸报名了你的活动「公园放风筝」");
		MainActivity main = messageTab("13800000001");
		click(main, R.id.header_5);
		ActivityRemindActivity screen = next(main, ActivityRemindActivity.class);
		ListView lv = list(screen, R.id.activityremind_lv);
		// The records show in reverse order of insertion. The aid -1 record shows only its
		// message, with ll_for_me gone, while the other one also shows its theme.
		assertEquals(Arrays.asList("豆豆爸爸报名了你的活动「公园放风筝」", "绘本达人王老师邀请你参加活动 周末绘本故事会"), rows(lv));
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.ll_for_me).getVisibility());
	}
}
