/*
 * These tests cover the switch-account screen opened from the profile tab. Each login adds a saved
 * account to its list. Choosing a saved account restarts the main screen as that user, and adding
 * an account goes through the login screen; in both cases the old screens finish. switchScreen
 * taps the profile tab itself, so it can be given any main screen.
 */
package com.wellevex.babyact.ui.profile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.login.LoginActivity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

public class SwitchAccountJobsTest extends AppTesting {

	static SwitchAccountActivity switchScreen(MainActivity main) {
		click(main, R.id.menu_profile);
		click(main, R.id.rl_switch_account);
		return next(main, SwitchAccountActivity.class);
	}

	@Test
	public void switchToASavedAccountOpensTheMainScreenAsThatUser() {
		login("13800000001", "123456");
		// Two logins leave two saved accounts, which is why the list below must have 2 rows.
		MainActivity main = login("13800000004", "123456");
		SwitchAccountActivity screen = switchScreen(main);
		ListView list = (ListView) screen.findViewById(R.id.my_spinner);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("小明妈妈"));
		// Row 0 holds the first account, shown as "小明妈妈", which then becomes uid 1.
		list.performItemClick(null, 0, 0);
		assertTrue(main.isFinishing());
		assertTrue(screen.isFinishing());
		MainActivity as1 = next(screen, MainActivity.class);
		assertEquals(1, WellevexApp.getInstance().getUserInfo().getUid());
		// The push alias is expected to be the chosen user's uid as decimal text.
		assertEquals("1", JPushInterface.alias);
		click(as1, R.id.menu_profile);
		assertTrue(texts(as1).contains("小明妈妈"));
	}

	@Test
	public void addAnotherAccountLogsInAndClosesTheOldSession() {
		MainActivity main = login("13800000001", "123456");
		SwitchAccountActivity screen = switchScreen(main);
		click(screen, R.id.bt_add_account);
		LoginActivity login = next(screen, LoginActivity.class);
		type(login, R.id.et_name, "13800000004");
		type(login, R.id.et_pwd, "123456");
		click(login, R.id.btn_login);
		MainActivity as4 = next(login, MainActivity.class);
		assertTrue(screen.isFinishing());
		assertTrue(main.isFinishing());
		assertEquals(4, WellevexApp.getInstance().getUserInfo().getUid());
		// The new login adds the second saved account, so the new main screen's switch list shows
		// 2.
		assertEquals(2, ((ListView) switchScreen(as4).findViewById(R.id.my_spinner)).getAdapter().getCount());
	}
}
