/*
 * Drives the promoted-place screens under Robolectric and checks what they show and where taps
 * lead. The first test follows one path: from the list to a place's detail, then to a start form
 * pre-filled from that place and submitted, then back on the same detail to the comment list. The
 * second test checks the list variant that has a close button. The third test logs in first, then
 * hosts SecondFragment in a bare FragmentActivity to check its category pager, its title strip
 * kept in step with the pager, and a start form opened empty.
 */
package com.wellevex.babyact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.fragment.SecondFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The 部落活动 list (in its two hosts and in SecondFragment), a place's detail, the start form and comments. */
public class PromotScreensTest extends AppTesting {

	/**
	 * Builds the row through the adapter and hands it to performItemClick with the position as
	 * both position and id, so the list's item listener fires as for a real tap without the row
	 * being laid out.
	 */
	private static void tapRow(ListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	@Test
	public void placeListOpensDetailThenPrefilledStartFormOrComments() {
		PromotActListActivity list = start(PromotActListActivity.class);
		List<String> shown = texts(list);
		assertEquals("发起活动", shown.get(0));
		assertTrue(shown.contains("运河森林公园"));
		assertTrue(shown.contains("位于北京通州新城北运河西侧，北起六环路潞阳桥，南至武麓桥，河道全长8.6公里，左堤长8191米"));
		ListView lv = (ListView) list.findViewById(R.id.lv);
		// The sample list holds 20 places, so row 3 tapped below exists.
		assertEquals(20, lv.getAdapter().getCount());

		tapRow(lv, 3);
		ActivityProvidedDetail detail = next(list, ActivityProvidedDetail.class);
		assertEquals("详细", texts(detail).get(0));
		click(detail, R.id.txt_promot);
		InputActInfoActivity form = next(detail, InputActInfoActivity.class);
		// The theme and location fields arrive filled with the tapped place's name and address, so
		// they reflect row 3 rather than anything typed.
		assertEquals("大运河森林公园", ((TextView) form.findViewById(R.id.et_theme)).getText().toString());
		assertEquals("通州区永顺镇运河广场", ((TextView) form.findViewById(R.id.et_location)).getText().toString());
		click(form, R.id.txt_submit);
		assertTrue(form.isFinishing());
		assertEquals("发起成功", ShadowToast.getTextOfLatestToast());

		// The comment button is tapped on the detail screen after the form has finished, so the
		// detail must still respond behind the closed form.
		click(detail, R.id.txt_comment);
		assertEquals(30, ((ListView) next(detail, CommentActivity.class).findViewById(R.id.lv)).getAdapter().getCount());
	}

	@Test
	public void placeListWithCloseButtonShowsTheListAndCloses() {
		PromotActivityListActivity screen = start(PromotActivityListActivity.class);
		assertTrue(texts(screen).containsAll(Arrays.asList("部落活动", "运河森林公园")));
		tapRow((ListView) screen.findViewById(R.id.lv), 0);
		next(screen, ActivityProvidedDetail.class);
		click(screen, R.id.img_close);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void startTabPagesPlacesByCategoryAndOpensAnEmptyStartForm() {
		login("13800000001", "123456");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SecondFragment()).commit();
		// commit() only schedules the transaction, so the fragment's views exist only once the
		// pending work has run.
		settle();
		List<String> shown = texts(host);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("发起活动", "附近", "热门", "摄影", "运河森林公园")));
		ViewPager pager = (ViewPager) host.findViewById(R.id.pager);
		assertEquals(9, pager.getAdapter().getCount());

		ViewGroup titles = (ViewGroup) host.findViewById(R.id.ll_nav_container);
		// Clicking the second title must move the pager to page 1 and select that title; the other
		// direction is checked next, where moving the pager to page 4 must select title 4.
		titles.getChildAt(1).performClick();
		settle();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(titles.getChildAt(1).isSelected());
		pager.setCurrentItem(4);
		settle();
		assertTrue(titles.getChildAt(4).isSelected());

		click(host, R.id.ll_promot);
		InputActInfoActivity form = next(host, InputActInfoActivity.class);
		// Opened from the tab rather than from a place, the form starts with an empty theme.
		assertEquals("", ((TextView) form.findViewById(R.id.et_theme)).getText().toString());
		assertEquals(View.VISIBLE, form.findViewById(R.id.txt_submit).getVisibility());
	}
}
