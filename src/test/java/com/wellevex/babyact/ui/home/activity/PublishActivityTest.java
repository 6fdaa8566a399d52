/*
 * Drives the publish form end to end through its real child screens: the time dialog, place
 * screen, photo picker, recorder, community chooser and friend and group pickers. After
 * submitting, it reads the backend store to check the newest activity, its uploaded files and the
 * reminders sent. Each child screen's result reaches the form only when handBack is called after
 * that screen finishes. The second test walks the form's checks in the order it applies them. The
 * static helpers here are shared with ChoosePlaceTest and SelectPhotoTest.
 */
package com.wellevex.babyact.ui.home.activity;

import static com.wellevex.babyact.ui.home.selectphoto.SelectPhotoTest.addPhotos;
import static com.wellevex.babyact.ui.home.selectphoto.SelectPhotoTest.gallery;
import static com.wellevex.babyact.ui.home.selectphoto.SelectPhotoTest.photo;
import static com.wellevex.babyact.ui.home.selectphoto.SelectPhotoTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.activity.ChooseCommunityActivity;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.home.selectphoto.SelectPhotoActivity;
import com.wellevex.babyact.ui.message.SelectFriendActivity;
import com.wellevex.babyact.ui.message.SelectGroupActivity;
import com.wellevex.babyact.ui.profile.activity.MyActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

public class PublishActivityTest extends AppTesting {

	/** The publish form, opened from the main screen's button. */
	public static PromotActivity openForm(MainActivity main) {
		click(main, R.id.img_promot_activity);
		// next returns the screen that main just started, so it must be called right after the
		// click.
		return next(main, PromotActivity.class);
	}

	/** The screen `from` (started for a result by `to`) hands its result back. */
	public static void handBack(Activity from, Activity to) {
		// Precondition: the child must already be finishing; a child that stays open fails here,
		// not later.
		assertTrue(from.isFinishing());
		// The child's own starting intent is passed so Robolectric can match it to the request the
		// form made and use that request code; settle then runs what the form posts in
		// onActivityResult.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		settle();
	}

	/** The texts of every row the list draws. */
	public static List<String> rows(AdapterView<?> list) {
		List<String> out = new ArrayList<String>();
		// Every adapter position is counted, headers included. Each row is built fresh with no
		// convertView and contributes all of its texts.
		for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(texts(list.getAdapter().getView(i, null, list)));
		return out;
	}

	/** Taps the row that shows the text, as a user does. */
	public static void tapRow(AdapterView<?> list, String text) {
		Adapter a = list.getAdapter();
		// The first row that contains the text wins.
		for (int i = 0; i < a.getCount(); i++) {
			View row = a.getView(i, null, list);
			if (!texts(row).contains(text)) continue;
			// A row with its own click listener is clicked directly. Otherwise the list gets an
			// item click at raw adapter position i, with no header offset.
			if (row.hasOnClickListeners()) row.performClick();
			else list.performItemClick(row, i, a.getItemId(i));
			settle();
			return;
		}
		// When no row matches, the failure lists every row text, which shows what the screen held.
		throw new AssertionError("no row " + text + " in " + rows(list));
	}

	static AdapterView<?> list(View root, int id) {
		return (AdapterView<?>) root.findViewById(id);
	}

	/** Confirms the time the date wheel offers (tomorrow); returns the time shown. */
	static String pickTime(PromotActivity form) {
		click(form, R.id.txt_time);
		// Confirms the latest alert dialog, which is the wheel that the time field's click opened,
		// without moving any wheel.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		// The form shows the time without seconds; the first test appends ":00" to compare it with
		// the stored start time.
		return ((TextView) form.findViewById(R.id.txt_time)).getText().toString();
	}

	static void tapTag(PromotActivity form, String name) {
		ViewGroup tags = (ViewGroup) form.findViewById(R.id.fl_label);
		// Every child whose text matches is clicked, with no settle. A child that is not a
		// TextView throws.
		for (int i = 0; i < tags.getChildCount(); i++)
			if (((TextView) tags.getChildAt(i)).getText().toString().equals(name)) tags.getChildAt(i).performClick();
	}

	/** Place type, then a place of that type, in the place screen. */
	static void choosePlace(PromotActivity form, String type, String place) {
		click(form, R.id.txt_address);
		ActivityLocations screen = next(form, ActivityLocations.class);
		// The type must be tapped first because it reloads the right list that holds the place.
		tapRow(list(screen.findViewById(R.id.ll_left), R.id.lv), type);
		tapRow(list(screen.findViewById(R.id.ll_right), R.id.lv), place);
		handBack(screen, form);
	}

	static Store.Act newest() {
		Store.Act last = null;
		// Returns the last value the store's map iterates, or null when the store is empty; the
		// tests take it as the activity just published.
		for (Store.Act a : BackendServer.store().activities.values()) last = a;
		return last;
	}

	@Test
	public void publishWithPhotosThenFindItNearbyInMyActivitiesAndItsDetail() throws Exception {
		File p1 = photo("p1.png"), p2 = photo("p2.png");
		// The files are registered as the gallery before the form opens, because the picker
		// queries it when it opens.
		gallery(p1, p2);
		PromotActivity form = openForm(login("13800000001", "123456"));
		// User 1 already has a community, so the form opens with it filled in.
		assertEquals("静安花园", ((TextView) form.findViewById(R.id.txt_my_position)).getText().toString());
		type(form, R.id.et_theme, "图书馆亲子共读");
		type(form, R.id.et_message, "带上孩子最喜欢的绘本");
		String time = pickTime(form);
		choosePlace(form, "图书馆", "上海少年儿童图书馆(南京西路962号)");
		tapTag(form, "阅读");
		tapTag(form, "亲子游戏");
		SelectPhotoActivity picker = addPhotos(form);
		// Cells 1 and 2 are the first two gallery photos; cell 0 starts the camera, as
		// SelectPhotoTest shows.
		tap(picker, 1);
		tap(picker, 2);
		click(picker, R.id.tv_ok);
		handBack(picker, form);
		click(form, R.id.ll_record);
		RecordActivity recorder = next(form, RecordActivity.class);
		click(recorder, R.id.record_start);
		// The second tap stops recording. The recorder's record_path then names the file that the
		// next line fills, so the upload has known bytes.
		click(recorder, R.id.record_start);
		byte[] voice = "#!AMR\n voice".getBytes("UTF-8"); // what the microphone would have written
		Files.write(new File(((TextView) recorder.findViewById(R.id.record_path)).getText().toString()).toPath(), voice);
		// Back finishes the recorder with its result, which handBack then delivers.
		recorder.onBackPressed();
		handBack(recorder, form);
		// The play icon appears only once a recording has come back to the form.
		assertEquals(View.VISIBLE, form.findViewById(R.id.img_play).getVisibility());
		click(form, R.id.btn_submit);

		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		Store.Act a = newest();
		assertEquals("图书馆亲子共读", a.theme);
		assertEquals(1, a.uid);
		assertEquals(time + ":00", a.startTime);
		assertEquals(3, a.address);
		assertEquals(1, a.publishVid);
		assertEquals(Arrays.asList(3, 8), a.tags);
		// imgs is a comma-separated list of upload keys in pick order, each checked byte for byte
		// against its source file.
		String[] imgs = a.imgs.split(",");
		assertArrayEquals(Files.readAllBytes(p1.toPath()), BackendServer.store().uploads.get(imgs[0]));
		assertArrayEquals(Files.readAllBytes(p2.toPath()), BackendServer.store().uploads.get(imgs[1]));
		assertEquals(1, a.isHasAudio);
		// The audio field holds the key behind a "getFile/" prefix, which is removed to look the
		// key up in uploads.
		assertArrayEquals(voice, BackendServer.store().uploads.get(a.audio.replace("getFile/", "")));

		// A fresh main screen loads the nearby list again, so it includes the new activity.
		MainActivity main = start(MainActivity.class);
		assertTrue(rows(list(main.getWindow().getDecorView(), R.id.lv)).contains("图书馆亲子共读"));
		click(main, R.id.menu_profile);
		click(main, R.id.rl_my_activity);
		MyActivity mine = next(main, MyActivity.class);
		tapRow(list(mine.getWindow().getDecorView(), R.id.lv), "图书馆亲子共读");
		ActivityDetailAct detail = next(mine, ActivityDetailAct.class);
		List<String> shown = texts(detail);
		// The list of shown texts is passed as the failure message.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("图书馆亲子共读", "带上孩子最喜欢的绘本")));
	}

	/** Submits; the form stays with the toast and the stand-in holds nothing new. */
	static void refused(PromotActivity form, String toast) {
		// Counts the store before and after, so a refusal that still saved something is caught.
		int before = BackendServer.store().activities.size();
		click(form, R.id.btn_submit);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		assertEquals(before, BackendServer.store().activities.size());
	}

	@Test
	public void formRefusesWhatIsMissingThenAnExpertPublishesWithPriceAgeAndHeat() {
		// Clearing user 2's community makes the community check reachable later in this walk.
		BackendServer.store().user(2).vid = 0; // no community chosen yet
		PromotActivity form = openForm(login("13800000002", "123456"));
		// The checks run in a fixed order: price, theme, time, description, place, tags,
		// community, heat. Each refusal is cleared before the next field is touched.
		type(form, R.id.et_price, "十元");
		refused(form, "请输入有效价格");
		type(form, R.id.et_price, "50");
		refused(form, "请添加活动主题");
		type(form, R.id.et_theme, "绘本剧表演");
		refused(form, "请选择开始时间");
		pickTime(form);
		refused(form, "请输入描述");
		type(form, R.id.et_message, "孩子们一起演绘本剧");
		refused(form, "请选择活动地点");
		ChoosePlaceTest.customPlace(form, "小区中心花园");
		refused(form, "请选择一至三个标签");
		for (String t : new String[] { "户外", "手工", "阅读", "音乐" }) tapTag(form, t);
		// The fourth tag is refused with a toast, leaving the first three, which are stored below
		// as 1, 2, 3.
		assertEquals("最多选择3个标签!", ShadowToast.getTextOfLatestToast());
		refused(form, "请选择发起活动地址");
		click(form, R.id.txt_my_position);
		ChooseCommunityActivity communities = next(form, ChooseCommunityActivity.class);
		tapRow(list(communities.getWindow().getDecorView(), R.id.lv), "人民广场公寓");
		handBack(communities, form);
		assertEquals("人民广场公寓", ((TextView) form.findViewById(R.id.txt_my_position)).getText().toString());
		((Spinner) form.findViewById(R.id.sp_fitage)).setSelection(4);
		settle();
		// Eleven digits exceed the int range and are refused as heat; 80 passes.
		type(form, R.id.txt_hot_value, "99999999999");
		refused(form, "请输入有效热度");
		type(form, R.id.txt_hot_value, "80");
		click(form, R.id.cb_coupon);
		click(form, R.id.btn_submit);

		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		Store.Act a = newest();
		assertEquals("绘本剧表演", a.theme);
		assertEquals(Arrays.asList(1, 2, 3), a.tags);
		assertEquals("小区中心花园", a.customLocation);
		assertEquals(1, a.isCustomLocation);
		// publishVid follows the community picked here, not the user's cleared one.
		assertEquals(2, a.publishVid);
		assertEquals("4岁", a.fitAge);
		assertEquals(80, a.hot);
		assertEquals(1, a.isCouponed);
		assertEquals(50.0, a.price, 0);
		// With no photos picked, imgs is stored as an empty string, not null.
		assertEquals("", a.imgs);
	}

	/** Theme, description, time, the first place of the first type and one tag. */
	static void fill(PromotActivity form, String theme) {
		type(form, R.id.et_theme, theme);
		type(form, R.id.et_message, "一起来玩");
		pickTime(form);
		choosePlace(form, "公园", "人民公园(南京西路231号)");
		tapTag(form, "户外");
	}

	static AdapterView<?> pulled(Activity screen, int id) {
		// The pull-to-refresh wrapper is not an AdapterView, so the inner list is taken for
		// tapRow.
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	@Test
	public void remindPickersHandBackFriendsAndGroupsWhoAreThenReminded() {
		PromotActivity form = openForm(login("13800000001", "123456"));
		fill(form, "周末野餐");
		click(form, R.id.txt_remind_other);
		SelectFriendActivity friends = next(form, SelectFriendActivity.class);
		click(friends, R.id.titlebar_right);
		// Confirming with nothing picked is refused, and the friend picker stays open.
		assertEquals("请至少选择一个朋友", ShadowToast.getTextOfLatestToast());
		assertFalse(friends.isFinishing());

		click(friends, R.id.tv_group);
		SelectGroupActivity groups = next(friends, SelectGroupActivity.class);
		click(groups, R.id.titlebar_right);
		assertEquals("请至少选择一个群组", ShadowToast.getTextOfLatestToast());
		tapRow(pulled(groups, R.id.selectgroup_lv), "周末遛娃群");
		click(groups, R.id.titlebar_right);
		// No handBack is needed for groups: once the group picker finishes, the form's remind text
		// already shows the group.
		assertTrue(groups.isFinishing());
		TextView remind = (TextView) form.findViewById(R.id.txt_remind_other);
		assertEquals("周末遛娃群,", remind.getText().toString());

		tapRow(pulled(friends, R.id.selectfriend_lv), "豆豆爸爸");
		click(friends, R.id.titlebar_right);
		handBack(friends, form);
		// The text now shows only the friend, yet the submitted activity keeps both the group and
		// the friend, as the asserts below check.
		assertEquals("豆豆爸爸,", remind.getText().toString());
		click(form, R.id.btn_submit);

		Store.Act a = newest();
		assertEquals("周末野餐", a.theme);
		assertEquals(Arrays.asList(4), a.remindUsers);
		assertEquals(Arrays.asList("100001"), a.chatgroups);
		// The newest reminder is the last element of the store's list.
		Store.Remind r = BackendServer.store().reminders.get(BackendServer.store().reminders.size() - 1);
		assertEquals(4, r.uid);
		assertEquals(a.id, r.aid);
		// The message is built from the inviter's name and the activity's theme.
		assertEquals("小明妈妈邀请你参加活动「周末野餐」", r.remindMsg);
	}
}
