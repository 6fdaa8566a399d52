/*
 * Tests the profile tab as seen by a normal user, an expert and a shop, along with changing the
 * community and paging through my activities. Helpers from ProfileTesting open the tab and read
 * texts, image names and rows. The store is edited before login so the screens load the changed
 * data.
 */
package com.wellevex.babyact.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.wellevex.babyact.AppDataHttpHome;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.activity.ChooseCommunityActivity;
import com.wellevex.babyact.activity.ExpertMerchantActivity;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.profile.activity.MyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ProfileTabTest extends ProfileTesting {

	@Test
	public void normalUserSeesHeaderPhotosMenuAndInvitesFriends() {
		// Activity 4 gets five image names, but the photo grid holds 4 cells, and the last of
		// them, at index 3, shows "p4.png".
		BackendServer.store().activities.get(4).imgs = "p1.png,p2.png,p3.png,p4.png,p5.png";
		MainActivity main = profile("13800000001");
		List<String> t = texts(main);
		assertTrue(t.containsAll(Arrays.asList("小明妈妈", "静安花园", "我的钱包", "我的小区", "达人商家入驻", "邀请好友")));
		assertFalse(t.contains("账单"));
		assertEquals("sample_head1.png", image(main.findViewById(R.id.rl_my_info).findViewById(R.id.img_pic)));
		GridView photos = (GridView) main.findViewById(R.id.gridView_photo);
		assertEquals(4, photos.getAdapter().getCount());
		assertEquals("p4.png", image(photos.getAdapter().getView(3, null, photos).findViewById(R.id.image_gridView_item)));

		// The invite row opens the share dialog, checked through OnekeyShare.lastShown: its title,
		// the app's share URL and a non-empty image file.
		click(main, R.id.rl_invite);
		OnekeyShare share = OnekeyShare.lastShown;
		assertEquals("朋友爱跟分享", share.title);
		assertEquals(AppDataHttpHome.shareAppHttpHome, share.url);
		assertTrue(new File(share.imagePath).length() > 0);
		click(main, R.id.rl_entry);
		next(main, ExpertMerchantActivity.class);
	}

	@Test
	public void expertSeesTheBillRowAndAShopSeesItsOwnMenu() {
		MainActivity main = profile("13800000002");
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bill).getVisibility());
		assertTrue(texts(main).containsAll(Arrays.asList("绘本达人王老师", "邀请好友", "达人商家入驻")));

		// For a shop, the menu swaps the invite and entry texts for its own, and the wallet and
		// entry rows start nothing.
		main = profile("13800000003");
		List<String> t = texts(main);
		assertTrue(t.containsAll(Arrays.asList("乐高积木体验店", "账单", "邀请", "扫一扫")));
		assertFalse(t.contains("邀请好友") || t.contains("申请入驻") || t.contains("我的钱包"));
		// lastShown is cleared so the check below sees only the share opened by the community row.
		OnekeyShare.lastShown = null;
		click(main, R.id.rl_wallet);
		click(main, R.id.rl_entry);
		assertNull(shadowOf(main).getNextStartedActivity());
		click(main, R.id.rl_my_community);
		assertEquals("朋友爱跟分享", OnekeyShare.lastShown.title);
	}

	@Test
	public void changingTheCommunityShowsAndStoresTheNewOne() {
		MainActivity main = profile("13800000001");
		click(main, R.id.rl_my_community);
		ChooseCommunityActivity choose = next(main, ChooseCommunityActivity.class);
		ListView lv = (ListView) choose.findViewById(R.id.lv);
		int i = 0;
		while (!row(lv, i).contains("外滩公寓")) i++;
		clickRow(lv, i);
		assertTrue(choose.isFinishing());
		// Back on the main screen, the header shows the chosen community and user 1's vid in the
		// store is 6.
		returnTo(main, choose);
		assertTrue(texts(main).contains("外滩公寓"));
		assertEquals(6, BackendServer.store().user(1).vid);
	}

	@Test
	public void myActivitiesArePagedAndOpenTheDetail() {
		Store s = BackendServer.store();
		// Adds 21 activities of user 1, with ids 100 to 120, to those already in the store.
		for (int i = 0; i < 21; i++) {
			Store.Act a = new Store.Act();
			a.id = 100 + i; a.uid = 1; a.theme = "活动" + i; a.message = ""; a.startTime = "2030-01-01 10:00:00";
			a.postTime = Store.now(); a.isCustomLocation = 1; a.customLocation = "草坪";
			s.activities.put(a.id, a);
		}
		MainActivity main = profile("13800000001");
		click(main, R.id.rl_my_activity);
		MyActivity mine = next(main, MyActivity.class);
		assertTrue(texts(mine).contains("我的活动"));
		ListView lv = (ListView) mine.findViewById(R.id.lv);
		// The first page holds 20 rows; this rows overload returns a count.
		assertEquals(20, rows(lv));
		synchronized (BackendServer.class) { // the reply waits while the user cancels the loading
			mine.onLoadMore();
			shadowOf(Looper.getMainLooper()).idle();
			ShadowDialog.getLatestDialog().cancel();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The lock is released before settle, so the reply of the cancelled load only arrives
		// after the cancel. The next load then brings the list to 23 rows in all.
		settle();
		mine.onLoadMore();
		settle();
		assertEquals(23, rows(lv));
		int i = 0;
		while (!row(lv, i).contains("公园放风筝")) i++;
		// An activity of user 1 that was already in the store is found by its name and opens its
		// detail.
		clickRow(lv, i);
		ActivityDetailAct detail = next(mine, ActivityDetailAct.class);
		assertTrue(texts(detail).contains("公园放风筝"));
	}
}
