/*
 * Checks the settings screen reached from the profile tab: logout, clearing chat history, and the
 * rows that open other screens. Both tests log in first and reach settings through the shared
 * settings() route.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.tools.ACache;
import com.wellevex.babyact.ui.LoginOrRegistActivity;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.ProtocolActivity;
import com.wellevex.babyact.ui.profile.activity.AboutUsActivity;
import com.wellevex.babyact.ui.profile.activity.FeedBackActivity;
import com.wellevex.babyact.ui.profile.activity.PrivacyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsJobsTest extends AppTesting {

	/**
	 * Taps the profile tab before the settings row and returns the settings screen that the second
	 * tap started.
	 */
	static SettingActivity settings(MainActivity main) {
		click(main, R.id.menu_profile);
		click(main, R.id.rl_setting);
		return next(main, SettingActivity.class);
	}

	@Test
	public void logoutClosesEveryScreenAndShowsTheEntryScreen() {
		MainActivity main = login("13800000001", "123456");
		SettingActivity screen = settings(main);
		// Logout must finish both the main screen and settings, clear the login flag and the
		// cached user_info entry, and start the entry screen.
		click(screen, R.id.btn_logout);
		assertTrue(main.isFinishing());
		assertTrue(screen.isFinishing());
		assertFalse(WellevexApp.getInstance().isLogin());
		assertNull(ACache.get(screen).getAsString("user_info"));
		LoginOrRegistActivity entry = next(screen, LoginOrRegistActivity.class);
		// After the 1300 ms wait the entry screen shows its login button and starts nothing
		// further, because no user is stored any more.
		wait(1300);
		assertEquals(View.VISIBLE, entry.findViewById(R.id.txt_login).getVisibility());
		assertNull(shadowOf(entry).getNextStartedActivity());
		assertNull(WellevexApp.getInstance().getUserInfo());
	}

	@Test
	public void clearChatHistoryAndTheOtherRowsOpenTheirScreens() {
		MainActivity main = login("13800000001", "123456");
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		m.addBody(new TextMessageBody("周六一起去公园吗"));
		m.setFrom("4");
		// Delivering one received text message from user 4 creates one conversation, which gives
		// the clear action something to delete.
		EMChatManager.getInstance().deliver(m);
		assertEquals(1, EMChatManager.getInstance().getAllConversations().size());
		SettingActivity screen = settings(main);
		click(screen, R.id.rl_clear_chat_history);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, EMChatManager.getInstance().getAllConversations().size());

		click(screen, R.id.rl_privacy);
		next(screen, PrivacyActivity.class);
		click(screen, R.id.rl_feedback);
		next(screen, FeedBackActivity.class);
		click(screen, R.id.rl_block_list);
		next(screen, BlacklistActivity.class);
		click(screen, R.id.rl_about);
		AboutUsActivity about = next(screen, AboutUsActivity.class);
		// The about screen must show its version text; both about rows open ProtocolActivity, told
		// apart by the title text each one shows.
		assertTrue(texts(about).contains("版本：1.0"));
		click(about, R.id.rl_about_user);
		assertTrue(texts(next(about, ProtocolActivity.class)).contains("服务条款"));
		click(about, R.id.rl_about_miss);
		assertTrue(texts(next(about, ProtocolActivity.class)).contains("隐私协议"));
	}
}
