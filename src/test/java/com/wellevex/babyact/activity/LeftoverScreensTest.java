/*
 * Starts several screens directly by class and checks their lists, tabs and buttons; only the last
 * test logs in first. row() asks a list's adapter for the row at a position and text() reads a
 * TextView in it, so rows can be checked whether or not they are laid out.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.home.activity.PromotActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The sample screens nothing starts: my orders, tribe follows/fans, suggestions, item detail, group-buy confirm. */
public class LeftoverScreensTest extends AppTesting {

	private static View row(View list, int position) {
		ListView lv = (ListView) list;
		// Passing null as convertView asks the adapter for a new row view rather than a recycled
		// one.
		return lv.getAdapter().getView(position, null, lv);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void myActivitiesListsTheSampleOrders() {
		MyActActivity screen = start(MyActActivity.class);
		assertEquals("我的活动", texts(screen).get(0));
		ListView lv = (ListView) screen.findViewById(R.id.lv);
		// The adapter holds 15 rows; the child count only has to show that some of them were laid
		// out.
		assertEquals(15, lv.getAdapter().getCount());
		assertTrue(lv.getChildCount() > 0);
	}

	@Test
	public void tribeFollowsAndFansSwitchByTabAndFollowBack() {
		AttentionRelationActivity screen = start(AttentionRelationActivity.class);
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		// The follows tab starts selected, with the pager on page 0.
		assertTrue(screen.findViewById(R.id.txt_follow).isSelected());
		// The list is looked up inside pager child 0, so the follows page's list is the one found.
		View follows = pager.getChildAt(0).findViewById(R.id.lv);
		View first = row(follows, 0);
		assertEquals("秋天的树", text(first, R.id.txt_name));
		assertEquals("+关注", text(first, R.id.txt_state));
		assertEquals("已关注", text(row(follows, 1), R.id.txt_state));
		// The label changes on the very row view that was tapped, with no new getView call.
		first.findViewById(R.id.txt_state).performClick();
		assertEquals("相互关注", text(first, R.id.txt_state));

		// The tab click moves the pager to page 1 and swaps which tab is selected.
		click(screen, R.id.txt_attention);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(screen.findViewById(R.id.txt_attention).isSelected());
		assertTrue(!screen.findViewById(R.id.txt_follow).isSelected());
		List<String> shown = texts(screen);
		assertTrue(shown.containsAll(Arrays.asList("爱的种子", "已关注", "相互关注")));
	}

	@Test
	public void suggestionsListDealsAndOpenThePublishForm() {
		MaybeInterestActivity screen = start(MaybeInterestActivity.class);
		assertTrue(texts(screen).containsAll(Arrays.asList("猜你喜欢", "帮宝适尿不湿M号  20片", "满12提  7.0折", "已聚单263")));
		ListView lv = (ListView) screen.findViewById(R.id.lv);
		assertEquals(15, lv.getAdapter().getCount());
		// The promote button in row 0 starts PromotActivity.
		row(lv, 0).findViewById(R.id.txt_promot).performClick();
		assertEquals(PromotActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void itemDetailOpensCommentsAndGroupBuyConfirms() {
		ItemDetail item = start(ItemDetail.class);
		assertTrue(texts(item).containsAll(Arrays.asList("商品详细", "查看评价")));
		click(item, R.id.txt_comment);
		// The comment screen is started from the intent that ItemDetail sent, and its sample
		// comment is read.
		assertTrue(texts(next(item, CommentActivity.class)).contains("不错，超喜欢"));

		ConfirmActivity confirm = start(ConfirmActivity.class);
		assertEquals("发起团购", texts(confirm).get(0));
		// Confirming closes the screen and shows a toast.
		click(confirm, R.id.btn_confirm);
		assertTrue(confirm.isFinishing());
		assertEquals("聚单成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theOtherAccountSwitcherListsTheSavedAccounts() {
		// One login, then finishing the main screen, leaves exactly one saved account, user 1's
		// phone, for the switcher to list.
		login("13800000001", "123456").finish();
		SwitchAccountActivity screen = start(SwitchAccountActivity.class);
		ListView lv = (ListView) screen.findViewById(R.id.my_spinner);
		assertEquals(1, lv.getAdapter().getCount());
		assertTrue(texts(row(lv, 0)).contains("13800000001"));
	}
}
