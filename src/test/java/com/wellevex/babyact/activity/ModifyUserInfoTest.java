/*
 * Opens the user info screen from the profile page as user 1 and checks that edits made through
 * its dialogs reach the BackendServer store, the app's cached user info and the screen. edit()
 * taps a row, fills the latest alert dialog's text field, presses the positive button and then
 * settles, so the save request has ended before the next step.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.profile.ProfileTesting;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

public class ModifyUserInfoTest extends ProfileTesting {

	static ModifyUserInfoActivity open() {
		MainActivity main = profile("13800000001");
		click(main, R.id.rl_my_info);
		return next(main, ModifyUserInfoActivity.class);
	}

	/** Taps a row, types into its dialog and confirms. */
	static void edit(ModifyUserInfoActivity screen, int row, String text) {
		click(screen, row);
		// If the tap opened no dialog, this would be an earlier dialog, or null when none was
		// shown.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.et_content)).setText(text);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	@Test
	public void nameSignSexAndBabyAgeAreSavedAndShownAgain() {
		ModifyUserInfoActivity screen = open();
		assertTrue(texts(screen).containsAll(java.util.Arrays.asList("小明妈妈", "女", "周末带娃出去玩", "宝3岁")));
		edit(screen, R.id.rl_user_name, "小明的妈妈");
		edit(screen, R.id.rl_sign, "爱读绘本");
		edit(screen, R.id.rl_baby_age, "5");
		// An empty sign is entered last, yet the expected sign stays 爱读绘本, so an empty value is
		// not saved.
		edit(screen, R.id.rl_sign, "");
		click(screen, R.id.rl_sex);
		ListView sexes = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv);
		// Position 0 of the sex list is chosen; afterwards the store holds sex 0 and the screen
		// shows 男.
		sexes.performItemClick(sexes.getAdapter().getView(0, null, sexes), 0, 0);
		settle();
		assertTrue(texts(screen).containsAll(java.util.Arrays.asList("小明的妈妈", "男", "爱读绘本", "宝5岁")));
		Store.User u = BackendServer.store().user(1);
		// Joining the fields checks all four in one assertion: name, sign, baby age 5 and sex 0.
		assertEquals("小明的妈妈|爱读绘本|5|0", u.username + "|" + u.sign + "|" + u.babyAge + "|" + u.sex);
		assertEquals("小明的妈妈", WellevexApp.getInstance().getUserInfo().getUserName());
		assertEquals("爱读绘本", WellevexApp.getInstance().getUserInfo().getSign());
	}

	@Test
	public void aNewAvatarIsUploadedAndShown() throws Exception {
		ModifyUserInfoActivity screen = open();
		assertEquals("sample_head1.png", image(screen.findViewById(R.id.img_head)));
		// The returned file is compared byte for byte with what the store received.
		File photo = pickPhoto(screen, R.id.img_head, "me.jpg");
		assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
		String avatar = BackendServer.store().user(1).avatar;
		// The upload is stored under a name starting with "up", and that name becomes the avatar
		// in the store, in the app's user info and on the screen.
		assertTrue(avatar.startsWith("up"));
		assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), BackendServer.store().uploads.get(avatar)));
		assertEquals(avatar, WellevexApp.getInstance().getUserInfo().getAvatar());
		assertEquals(avatar, image(screen.findViewById(R.id.img_head)));
	}
}
