/*
 * Walks the sample shop screens and checks their texts, row counts, follow states and where taps
 * lead. The helpers build rows straight from the list adapters and tell a downloaded picture from
 * a placeholder, so images can be checked after a wait. The followed-shops list leads to a shop's
 * offers and to nearby shops. Nearby shops lead to offers, and the shop page leads to a promotion
 * screen and to comments.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.home.activity.PromotActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The sample shop screens: followed shops, nearby shops, a shop's offers, a shop's page and its comments. */
public class ShopScreensTest extends AppTesting {

	/** The row at position, as the list draws it. */
	private static View row(ListView lv, int position) {
		// Passing null as convertView gives the adapter no old view to reuse, so it builds the row
		// anew.
		return lv.getAdapter().getView(position, null, lv);
	}

	/** Whether the picture came from the server (a bitmap) rather than the placeholder resource. */
	private static boolean loaded(ImageView img) {
		Drawable d = img.getDrawable();
		// Robolectric's shadow records the resource id a drawable was made from; a value of zero
		// or less means it was not made from a resource. A missing drawable counts as not loaded.
		return d != null && shadowOf(d).getCreatedFromResId() <= 0;
	}

	private static void tapRow(ListView lv, int position) {
		lv.performItemClick(row(lv, position), position, position);
	}

	@Test
	public void followedShopsListTheirDealsAndOpenOffersOrNearbyShops() {
		ShopAttentionedActivity screen = start(ShopAttentionedActivity.class);
		List<String> shown = texts(screen);
		assertTrue(shown.containsAll(Arrays.asList("关注商家", "娇兰佳人通州潞河店", "所有化妆品全场8折", "12")));
		ListView lv = (ListView) screen.findViewById(R.id.lv);
		assertEquals(15, lv.getAdapter().getCount());
		ImageView icon = (ImageView) row(lv, 0).findViewById(R.id.img_icon);
		// The icon is taken from the row before the wait, so the check covers a load that
		// completes on the row already drawn.
		wait(1500);
		assertTrue(loaded(icon));

		tapRow(lv, 2);
		ShopFavourableActivity offers = next(screen, ShopFavourableActivity.class);
		List<String> deals = texts(offers);
		assertEquals("娇兰佳人通州潞河店优惠资讯", deals.get(0));
		assertTrue(deals.containsAll(Arrays.asList("帮宝适尿不湿M号  20片", "满12提  8.0折", "5公里范围内送货上门", "发起团购补贴15元", "已聚单263")));
		assertEquals(2, ((ListView) offers.findViewById(R.id.lv)).getAdapter().getCount());

		click(screen, R.id.img_add);
		next(screen, ShopNearBy.class);
	}

	@Test
	public void nearbyShopsShowFollowStateAndOpenOffers() {
		ShopNearBy screen = start(ShopNearBy.class);
		assertTrue(texts(screen).contains("周边商家"));
		ListView lv = (ListView) screen.findViewById(R.id.lv);
		View followed = row(lv, 0), other = row(lv, 1);
		// The follow label keeps its surrounding spaces; a followed shop shows its count view,
		// while an unfollowed one hides it with GONE.
		assertEquals(" 已关注 ", ((TextView) followed.findViewById(R.id.txt_attention)).getText().toString());
		assertEquals(View.VISIBLE, followed.findViewById(R.id.txt_num).getVisibility());
		assertEquals(" +关注 ", ((TextView) other.findViewById(R.id.txt_attention)).getText().toString());
		assertEquals(View.GONE, other.findViewById(R.id.txt_num).getVisibility());
		assertEquals("娇兰佳人通州潞河店", ((TextView) other.findViewById(R.id.txt_shop_name)).getText().toString());

		tapRow(lv, 1);
		assertEquals("娇兰佳人通州潞河店优惠资讯", texts(next(screen, ShopFavourableActivity.class)).get(0));
	}

	@Test
	public void shopPageShowsOffersFollowsLocallyAndOpensComments() {
		ShopActivity screen = start(ShopActivity.class);
		List<String> shown = texts(screen);
		assertTrue(shown.containsAll(Arrays.asList("通州家乐福店", "查看评价", "帮宝适尿不湿M号  20片", "满12提  8.5折")));
		ListView lv = (ListView) screen.findViewById(R.id.lv);
		assertEquals(16, lv.getAdapter().getCount());
		wait(1500);
		assertTrue(loaded((ImageView) screen.findViewById(R.id.img_pic)));

		// Following gives a success toast and relabels the same button in place.
		click(screen, R.id.txt_add_attention);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已关注", ((TextView) screen.findViewById(R.id.txt_add_attention)).getText().toString());

		// The promote button inside row 1 is clicked on its own view, not through the list's item
		// click, and it must start PromotActivity.
		row(lv, 1).findViewById(R.id.txt_promot).performClick();
		assertEquals(PromotActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		click(screen, R.id.txt_info);
		CommentActivity comments = next(screen, CommentActivity.class);
		List<String> said = texts(comments);
		assertTrue(said.containsAll(Arrays.asList("评价", "张三", "不错，超喜欢")));
		// The shop's comments open to the same 30-row list as a place's comments.
		assertEquals(30, ((ListView) comments.findViewById(R.id.lv)).getAdapter().getCount());
	}
}
