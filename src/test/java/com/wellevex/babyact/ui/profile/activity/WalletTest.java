/*
 * These tests check the wallet screen opened from the profile tab. It lists user 1's coupons from
 * the store a page at a time, and a backend error appears as a single toast over an empty list.
 */
package com.wellevex.babyact.ui.profile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.profile.ProfileTesting;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;

public class WalletTest extends ProfileTesting {

	@Test
	public void theWalletListsCouponsWithPriceAndExpiryPaged() {
		List<Store.Coupon> mine = BackendServer.store().wallets.get(1);
		// Twenty 5-yuan coupons are added to the two user 1 already holds. The first page shows 20
		// rows and loading more brings the total to 22, so the added coupons come first and rows
		// 20 and 21 hold the older ones.
		for (int i = 0; i < 20; i++) {
			Store.Coupon c = new Store.Coupon();
			c.uid = 1; c.price = 5; c.overdueDate = "2031-01-01";
			mine.add(c);
		}
		MainActivity main = profile("13800000001");
		click(main, R.id.rl_wallet);
		MyWalletActivity wallet = next(main, MyWalletActivity.class);
		ListView lv = (ListView) wallet.findViewById(R.id.lv);
		assertEquals(20, rows(lv));
		// onLoadMore is called directly, and settle lets its reply fill the list.
		wallet.onLoadMore();
		settle();
		assertEquals(22, rows(lv));
		List<String> last = row(lv, 21);
		assertTrue(last.toString(), last.contains("10元优惠券") && last.contains("有效期至2030-12-31"));
		assertTrue(row(lv, 20).contains("20元优惠券"));
	}

	@Test
	public void aWalletErrorIsToastedOnce() {
		MainActivity main = profile("13800000001");
		// Removing user 1 after login makes the wallet request fail. The count of 1 proves the
		// error is toasted once, not twice.
		BackendServer.store().users.remove(1);
		click(main, R.id.rl_wallet);
		MyWalletActivity wallet = next(main, MyWalletActivity.class);
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(0, rows((ListView) wallet.findViewById(R.id.lv)));
	}
}
