/*
 * Robolectric tests that drive the login screen against the backend test server and check what a
 * login leaves behind. A successful login opens MainActivity, puts the user on the WellevexApp
 * singleton, sets the push alias to the uid and saves the account list under the key "accounts". A
 * reopened login screen fills its fields from that list. Further tests cover the validation
 * toasts, switching between remembered accounts through a popup, and the upgrade dialog that
 * MainActivity shows on start. The flow itself runs through helpers inherited from AppTesting.
 */
package com.wellevex.babyact.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.tools.CrcUtil;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.utils.ObjectUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;
import cn.jpush.android.api.JPushInterface;

public class LoginJobsTest extends AppTesting {

	/**
	 * Reads the current text of the view with this id, which must be an EditText or the cast
	 * throws.
	 */
	static String field(LoginActivity screen, int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void loginOpensTheMainScreenStoresTheUserAndRemembersTheAccount() {
		login("13800000004", "123456");
		assertEquals(4, WellevexApp.getInstance().getUserInfo().getUid());
		assertEquals("豆豆爸爸", WellevexApp.getInstance().getUserInfo().getUserName());
		// The push alias is the uid as a string, here "4".
		assertEquals("4", JPushInterface.alias);
		@SuppressWarnings("unchecked")
		List<User> saved = (List<User>) ObjectUtils.readObject(RuntimeEnvironment.getApplication(), "accounts");
		assertEquals("13800000004", saved.get(0).getMobile());
		LoginActivity again = start(LoginActivity.class);
		assertEquals("13800000004", field(again, R.id.et_name));
		// The saved password is the MD5 hash, not the typed text, and the reopened form shows that
		// hash.
		assertEquals(md5("123456"), saved.get(0).getPwd());
		assertEquals(md5("123456"), field(again, R.id.et_pwd));
		// Logging out first means the uid check below can only pass through a fresh login from the
		// prefilled form, which shows that the hashed field is accepted as the password.
		WellevexApp.getInstance().logout();
		click(again, R.id.btn_login);
		next(again, MainActivity.class);
		assertEquals(4, WellevexApp.getInstance().getUserInfo().getUid());
	}

	static String md5(String s) {
		// Turns the checked exception from CrcUtil.MD5 into an AssertionError, so callers need no
		// throws clause.
		try { return CrcUtil.MD5(s); } catch (Exception e) { throw new AssertionError(e); }
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		LoginActivity screen = start(LoginActivity.class);
		// The checks run in order: empty phone, then empty password, then a wrong password for an
		// existing user, then an unknown number.
		click(screen, R.id.btn_login);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_name, "13800000001");
		click(screen, R.id.btn_login);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_pwd, "654321");
		click(screen, R.id.btn_login);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_name, "13900000009");
		click(screen, R.id.btn_login);
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		// After every refused attempt no activity is started and no user is stored.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertNull(WellevexApp.getInstance().getUserInfo());
	}

	@Test
	public void rememberedAccountFillsTheForm() {
		LoginActivity screen = start(LoginActivity.class);
		click(screen, R.id.remembered_account);
		// With nothing saved yet, the click gives only a toast and opens no popup.
		assertEquals("暂无可切换帐号", ShadowToast.getTextOfLatestToast());
		login("13800000001", "123456");
		WellevexApp.getInstance().logout();
		login("13800000004", "123456");
		screen = start(LoginActivity.class);
		// The fields are cleared so that filling them from the popup can be observed.
		type(screen, R.id.et_name, "");
		type(screen, R.id.et_pwd, "");
		click(screen, R.id.remembered_account);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(R.id.my_spinner);
		// Two different numbers logged in give two rows, and the one logged in first sits at
		// position 0.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("13800000001"));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("13800000001", field(screen, R.id.et_name));
		assertEquals(md5("123456"), field(screen, R.id.et_pwd));
		assertTrue(!popup.isShowing());
		click(screen, R.id.btn_login);
		next(screen, MainActivity.class);
		assertEquals(1, WellevexApp.getInstance().getUserInfo().getUid());
	}

	/** The upgrade dialog on show, or null. */
	static Dialog upgradeDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog may already be dismissed or may be some other dialog, so the dialog
		// must be showing and must contain the tv_show_update view.
		return d != null && d.isShowing() && d.findViewById(R.id.tv_show_update) != null ? d : null;
	}

	@Test
	public void enteringTheMainScreenOffersANewerVersionOptionalOrForced() {
		Store.Version v = new Store.Version();
		v.version = "1.0";
		v.url = "getFile/babyact-2.0.apk";
		v.content = "新增活动提醒";
		// The store keeps this same object, so later changes to v reach the next MainActivity
		// start without another assignment.
		BackendServer.store().newVersion = v;
		login("13800000001", "123456");
		// With version "1.0" no dialog appears after login, so that value does not count as newer.
		assertNull(upgradeDialog());

		v.version = "2.0";
		MainActivity main = start(MainActivity.class);
		Dialog d = upgradeDialog();
		assertTrue(texts(d.getWindow().getDecorView()).contains("新增活动提醒"));
		// With updateType unset the dialog can be cancelled, and cancelling leaves MainActivity
		// running.
		assertTrue(shadowOf(d).isCancelable());
		d.findViewById(R.id.btn_upgrade_cancel).performClick();
		assertNull(upgradeDialog());
		assertTrue(!main.isFinishing());

		// With updateType "1" the dialog cannot be cancelled, and its cancel button finishes
		// MainActivity.
		v.updateType = "1";
		main = start(MainActivity.class);
		d = upgradeDialog();
		assertTrue(!shadowOf(d).isCancelable());
		d.findViewById(R.id.btn_upgrade_cancel).performClick();
		assertTrue(main.isFinishing());

		v.updateType = "0"; // the package is not on the server: the download fails and says so
		main = start(MainActivity.class);
		// External storage is reported as mounted so that confirming goes on to the download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		upgradeDialog().findViewById(R.id.btn_upgrade_confirm).performClick();
		// Polls up to 300 times with wait(10) until the failure toast shows, because the download
		// ends asynchronously.
		for (int i = 0; i < 300 && !"升级失败，下载未完成".equals(ShadowToast.getTextOfLatestToast()); i++) wait(10);
		assertEquals("升级失败，下载未完成", ShadowToast.getTextOfLatestToast());
		// A failed download leaves no notification behind.
		assertEquals(0, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}
}
