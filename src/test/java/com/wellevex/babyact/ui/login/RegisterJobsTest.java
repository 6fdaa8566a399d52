/*
 * Robolectric tests for registration. RegistActivity takes a phone number and an SMS code, then
 * hands over to RegistCreatAccountActivity for the profile. There the community comes back from
 * ChooseCommunityActivity as an activity result, and the head picture comes from the gallery or
 * the camera. Completing the profile creates the backend user, uploads the avatar, logs in and
 * saves the account with its MD5 password. Further tests cover searching and paging the community
 * list, and the protocol pages that ProtocolActivity loads from the server. Results between
 * activities are handed over by hand with receiveResult, since the test starts each screen itself.
 */
package com.wellevex.babyact.ui.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellevex.babyact.AppDataHttpHome;
import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.activity.ChooseCommunityActivity;
import com.wellevex.babyact.activity.RegistCreatAccountActivity;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.ProtocolActivity;
import com.wellevex.babyact.utils.ObjectUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;
import backend.Store;

public class RegisterJobsTest extends AppTesting {

	/**
	 * This number is not registered in the store, unlike 13800000001, which is refused as already
	 * registered.
	 */
	static final String PHONE = "13912345678";

	/** Asks for the code, types the one the stand-in "sent", and goes on to the profile screen. */
	static RegistCreatAccountActivity passCode(String phone) {
		RegistActivity screen = start(RegistActivity.class);
		type(screen, R.id.et_phone, phone);
		// The get-code button is enabled once a phone number is typed.
		assertTrue(screen.findViewById(R.id.txt_get_captcha).isEnabled());
		click(screen, R.id.txt_get_captcha);
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		// BackendServer.lastSmsCode returns the code recorded for this phone, so the real code can
		// be typed in.
		type(screen, R.id.et_auth_code, BackendServer.lastSmsCode(phone));
		assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
		click(screen, R.id.btn_next);
		// A passed code makes RegistActivity finish itself as it starts the profile screen.
		assertTrue(screen.isFinishing());
		return next(screen, RegistCreatAccountActivity.class);
	}

	/** Row texts of a list with header and footer rows. */
	static String row(ListView list, int position) {
		// Positions count the header row, so the first data row is at position 1 and getCount() is
		// two more than the number of data rows.
		return texts(list.getAdapter().getView(position, null, list)).get(0);
	}

	@Test
	public void registerWithCodeCommunityAndHeadPictureCreatesAndLogsIn() throws Exception {
		RegistCreatAccountActivity form = passCode(PHONE);
		type(form, R.id.et_user_name, "小雨妈妈");
		type(form, R.id.et_user_password, "abc123");
		((Spinner) form.findViewById(R.id.sp_age)).setSelection(2);

		click(form, R.id.txt_community);
		// The form asks for a community through startActivityForResult. The test starts the picker
		// with that same intent and later passes the picker's result intent back to the form.
		Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
		ChooseCommunityActivity choose = start(ChooseCommunityActivity.class, ask);
		ListView list = (ListView) choose.findViewById(R.id.lv);
		assertEquals("静安花园", row(list, 1));
		// Row 1 is the first community, which becomes vid 1 on the created user.
		list.performItemClick(null, 1, 0);
		assertTrue(choose.isFinishing());
		shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
		assertEquals("静安花园", ((TextView) form.findViewById(R.id.txt_community)).getText().toString());

		click(form, R.id.img_head);
		// Item 1 of the picture dialog is the gallery, which starts ACTION_GET_CONTENT.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		File head = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
		byte[] picture = "a head picture".getBytes();
		FileOutputStream out = new FileOutputStream(head);
		out.write(picture);
		out.close();
		// The gallery result is a file Uri, and the uploaded bytes must equal the bytes written to
		// that file.
		shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(head)));

		// Completing the profile creates the user, uploads the avatar, logs in and finishes the
		// form.
		click(form, R.id.txt_complete);
		next(form, MainActivity.class);
		Store.User u = BackendServer.store().userByMobile(PHONE);
		assertEquals("小雨妈妈", u.username);
		assertEquals(1, u.vid);
		assertEquals("2", u.babyAge);
		assertArrayEquals(picture, BackendServer.store().uploads.get(u.avatar));
		assertEquals(u.uid, WellevexApp.getInstance().getUserInfo().getUid());
		assertTrue(form.isFinishing());
		@SuppressWarnings("unchecked")
		List<User> saved = (List<User>) ObjectUtils.readObject(form, "accounts");
		assertEquals(PHONE, saved.get(0).getMobile());
		assertEquals(LoginJobsTest.md5("abc123"), saved.get(0).getPwd());
	}

	@Test
	public void registerRefusesMissingPhoneWrongCodeAndIncompleteProfileThenTakesACameraPicture() {
		RegistActivity screen = start(RegistActivity.class);
		click(screen, R.id.txt_get_captcha);
		// The checks run in order: no phone, then a number that is already registered, then a code
		// that is too short or empty, then a wrong code.
		assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_phone, "13800000001");
		click(screen, R.id.txt_get_captcha);
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_phone, PHONE);
		type(screen, R.id.et_auth_code, "1");
		// A refused request leaves the get-code button enabled, while the one-digit code keeps
		// next disabled.
		assertTrue(screen.findViewById(R.id.txt_get_captcha).isEnabled());
		assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
		click(screen, R.id.txt_get_captcha);
		type(screen, R.id.et_auth_code, "");
		click(screen, R.id.btn_next);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		// Picks a six-digit code that differs from the sent one: 111111 if 000000 was sent,
		// otherwise 000000.
		type(screen, R.id.et_auth_code, "000000".equals(BackendServer.lastSmsCode(PHONE)) ? "111111" : "000000");
		click(screen, R.id.btn_next);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		RegistCreatAccountActivity form = passCode(PHONE);
		// The profile checks run in order: community, then user name, then password.
		click(form, R.id.txt_complete);
		assertEquals("请选择所属小区", ShadowToast.getTextOfLatestToast());
		click(form, R.id.txt_community);
		// The community result is built by hand here with vid "3" and a name.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("vid", "3").putExtra("community", "南京西路小区"));
		click(form, R.id.txt_complete);
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_user_name, "小雨妈妈");
		click(form, R.id.txt_complete);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		click(form, R.id.img_head);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		// A cancelled gallery result shows a toast and creates no user.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("文件获取失败", ShadowToast.getTextOfLatestToast());
		assertNull(BackendServer.store().userByMobile(PHONE));

		click(form, R.id.img_head); // the camera's thumbnail serves as well
		// Item 0 is the camera, whose result carries the picture as a Bitmap in the "data" extra.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		type(form, R.id.et_user_password, "abc123");
		click(form, R.id.txt_complete);
		// The camera bitmap is uploaded as a non-empty avatar.
		assertTrue(BackendServer.store().uploads.get(BackendServer.store().userByMobile(PHONE).avatar).length > 0);
	}

	@Test
	public void chooseCommunitySearchesByNameAndPages() throws Exception {
		@SuppressWarnings("unchecked")
		List<Object> all = (List<Object>) (List<?>) BackendServer.store().communities;
		for (int i = 0; i < 10; i++) { // the stand-in's Gson is not the sandbox's: copy by reflection
			// Each of the first 10 communities is deep-copied and given id 100+i and a name
			// starting with 新建, which adds 10 entries.
			Object c = all.get(i).getClass().getMethod("deepCopy").invoke(all.get(i));
			Method put = c.getClass().getMethod("addProperty", String.class, String.class);
			put.invoke(c, "id", String.valueOf(100 + i));
			put.invoke(c, "name", "新建花园" + i);
			all.add(c);
		}
		ChooseCommunityActivity choose = start(ChooseCommunityActivity.class);
		ListView list = (ListView) choose.findViewById(R.id.lv);
		// The first page holds 20 communities; the minus 2 removes the header and footer rows.
		assertEquals(20, list.getAdapter().getCount() - 2);
		choose.onLoadMore();
		settle();
		// Loading more adds the remaining 2, so the store holds 22 communities after the 10
		// copies.
		assertEquals(22, list.getAdapter().getCount() - 2);
		TextView search = (TextView) choose.findViewById(R.id.etSerach);
		search.setText("新建");
		// The search term matches only the 10 copies, and the first result has id 100, which is
		// returned as vid.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		assertEquals(10, list.getAdapter().getCount() - 2);
		assertEquals("新建花园0", row(list, 1));
		list.performItemClick(null, 1, 0);
		assertEquals("100", shadowOf(choose).getResultIntent().getStringExtra("vid"));
	}

	@Test
	public void termsPrivacyAndAgreementsLoadFromTheServer() throws Exception {
		RegistActivity screen = start(RegistActivity.class);
		TextView links = (TextView) screen.findViewById(R.id.txt_forget_pwd);
		// The links are clickable spans inside the text of txt_forget_pwd, and span 1 opens the
		// privacy page.
		ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
		spans[1].onClick(links);
		ProtocolActivity page = next(screen, ProtocolActivity.class);
		assertTrue(texts(page).contains("隐私协议"));
		// Each pair holds a page name passed as the "name" extra and the file name of the page it
		// loads.
		String[][] pages = { { "服务条款", "yonghuxieyi" }, { "隐私协议", "yinsizhengce" },
				{ "达人入驻协议", "darenxieyi" }, { "商家入驻协议", "shangjiaxieyi" } };
		for (String[] p : pages) {
			Bundle b = new Bundle();
			b.putString("name", p[0]);
			page = start(ProtocolActivity.class, new Intent().putExtras(b));
			String url = shadowOf((WebView) page.findViewById(R.id.protocol_webview)).getLastLoadedUrl();
			assertEquals(AppDataHttpHome.httpHome + "/app/" + p[1] + ".htm", url);
			// The URL is fetched for real, and the page must carry the name as its h1. The \A
			// delimiter reads the whole stream as one token.
			Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
			assertTrue(in.next().contains("<h1>" + p[0] + "</h1>"));
		}
	}
}
