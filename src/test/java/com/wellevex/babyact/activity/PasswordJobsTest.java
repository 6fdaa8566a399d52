/*
 * Checks three password flows against BackendServer: a reset through the forgot-password screens
 * with an SMS code, the refusals on those screens, and a change from the user info screen.
 * resetScreen() goes from login to find-password to the reset screen, typing either the code the
 * server recorded or a given one. loginFails() shows that a password no longer works. The
 * successful tests end by logging in with the new password.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.tools.CrcUtil;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.login.LoginActivity;
import com.wellevex.babyact.ui.profile.activity.ModifyPassword;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class PasswordJobsTest extends AppTesting {

	/**
	 * All three tests act on this user, whose stored password starts as the MD5 of 123456.
	 */
	static final String PHONE = "13800000004";

	/** From the login screen's "forgot password" to the reset screen, with the given code. */
	static ResetPwdActivity resetScreen(String code) {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.txt_forget_pwd);
		FindPwdActivity find = next(login, FindPwdActivity.class);
		type(find, R.id.et_phone, PHONE);
		click(find, R.id.txt_get_captcha);
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		// With null, the code the server recorded for the phone is typed; any other value is typed
		// as given, to test a wrong code.
		type(find, R.id.et_auth_code, code == null ? BackendServer.lastSmsCode(PHONE) : code);
		click(find, R.id.btn_next);
		return next(find, ResetPwdActivity.class);
	}

	static void loginFails(String password) {
		LoginActivity screen = start(LoginActivity.class);
		type(screen, R.id.et_name, PHONE);
		type(screen, R.id.et_pwd, password);
		click(screen, R.id.btn_login);
		// The toast shows the login was refused for its password.
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgotPasswordSetsANewOneWithTheSmsCode() {
		ResetPwdActivity reset = resetScreen(null);
		type(reset, R.id.et_pwd, "newpass1");
		type(reset, R.id.et_confirm_pwd, "newpass1");
		click(reset, R.id.btn_next);
		assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
		Intent back = shadowOf(reset).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		// With CLEAR_TOP the existing login screen is brought back and the screens above it are
		// closed.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Now the old password fails and the new one logs in; login() itself asserts that the main
		// screen opens.
		loginFails("123456");
		login(PHONE, "newpass1");
	}

	@Test
	public void forgotPasswordRefusesMissingFieldsMismatchAndAWrongCode() throws Exception {
		FindPwdActivity find = start(FindPwdActivity.class);
		// Phone is checked first, then code, each with its own toast.
		click(find, R.id.btn_next);
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		type(find, R.id.et_phone, "13900000009");
		click(find, R.id.btn_next);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		click(find, R.id.txt_get_captcha);
		// An unregistered phone gets a toast, and no next screen starts.
		assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(find).getNextStartedActivity());

		// The choice is 999999, unless the code recorded for the phone when this argument is read,
		// before resetScreen asks for one, is 999999; then it is 000000.
		ResetPwdActivity reset = resetScreen("999999".equals(BackendServer.lastSmsCode(PHONE)) ? "000000" : "999999");
		type(reset, R.id.et_pwd, "newpass1");
		type(reset, R.id.et_confirm_pwd, "newpass2");
		click(reset, R.id.btn_next);
		// The mismatch is caught first; once the passwords match, the wrong code is refused and no
		// screen starts.
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.et_confirm_pwd, "newpass1");
		click(reset, R.id.btn_next);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reset).getNextStartedActivity());
		// A 200 reply with an HTML body gives the failure toast, and the stored hash is still that
		// of 123456, so no attempt changed the password.
		BackendServer.breakRoute(ServerIntf.AUTH_RESET_PASSWORD, 200, "<html>502 Bad Gateway</html>");
		click(reset, R.id.btn_next);
		assertEquals("重置失败", ShadowToast.getTextOfLatestToast());
		assertEquals(CrcUtil.MD5("123456"), BackendServer.store().userByMobile(PHONE).pwd);
	}

	@Test
	public void changePasswordChecksTheFormThenTheOldPassword() {
		MainActivity main = login(PHONE, "123456");
		click(main, R.id.menu_profile);
		click(main, R.id.rl_my_info);
		ModifyUserInfoActivity info = next(main, ModifyUserInfoActivity.class);
		click(info, R.id.rl_modify_pwd);
		ModifyPassword screen = next(info, ModifyPassword.class);
		// Each step presses OK on the form as it stands, checks the toast for the first missing or
		// wrong field, then fills that field; the third step types a wrong confirmation and the
		// fourth corrects it. Ids are kept as strings to fit the String[][] and turned back by
		// parseInt.
		String[][] steps = { { "请输入原密码", R.id.et_oldpwd + "", "654321" }, { "请输入新密码", R.id.et_newpwd + "", "abcdef" },
				{ "请确认密码", R.id.et_verifypwd + "", "abcdeg" }, { "密码不一致", R.id.et_verifypwd + "", "abcdef" } };
		for (String[] step : steps) {
			click(screen, R.id.btnOk);
			assertEquals(step[0], ShadowToast.getTextOfLatestToast());
			type(screen, Integer.parseInt(step[1]), step[2]);
		}
		// The form now passes, but the old password 654321 is wrong, so the change is refused and
		// the screen stays open.
		click(screen, R.id.btnOk);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.isFinishing());
		type(screen, R.id.et_oldpwd, "123456");
		click(screen, R.id.btnOk);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		main.finish();
		// The old password 123456 now fails and abcdef logs in.
		loginFails("123456");
		login(PHONE, "abcdef");
	}
}
