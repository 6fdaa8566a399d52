/*
 * Runs the place screen opened from the publish form's address field. Its left list of place types
 * filters the right list of places. A tapped place comes back with an int id and string
 * coordinates. Text typed into the search box comes back instead as a custom place. Results reach
 * the form only through handBack, after the screen has finished. customPlace is also used by
 * PublishActivityTest to satisfy the form's place check.
 */
package com.wellevex.babyact.ui.home.activity;

import static com.wellevex.babyact.ui.home.activity.PublishActivityTest.handBack;
import static com.wellevex.babyact.ui.home.activity.PublishActivityTest.list;
import static com.wellevex.babyact.ui.home.activity.PublishActivityTest.openForm;
import static com.wellevex.babyact.ui.home.activity.PublishActivityTest.rows;
import static com.wellevex.babyact.ui.home.activity.PublishActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class ChoosePlaceTest extends AppTesting {

	static String shown(android.app.Activity screen, int id) {
		// The cast fails with ClassCastException if the view with this id is not a TextView.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Types a place of one's own in the place screen and hands it back to the form. */
	static void customPlace(PromotActivity form, String text) {
		click(form, R.id.txt_address);
		ActivityLocations screen = next(form, ActivityLocations.class);
		// Tapping the search box first is needed: it hides the server list and shows the custom
		// panel that btn_search and custom_position belong to.
		click(screen, R.id.et_search);
		type(screen, R.id.et_search, text);
		click(screen, R.id.btn_search);
		click(screen, R.id.custom_position);
		// handBack asserts the place screen finished, so tapping custom_position must both set the
		// result and finish.
		handBack(screen, form);
	}

	@Test
	public void eachPlaceTypeListsItsPlacesAndTheTappedOneIsHandedBack() {
		PromotActivity form = openForm(login("13800000001", "123456"));
		click(form, R.id.txt_address);
		ActivityLocations screen = next(form, ActivityLocations.class);
		// rows adds every text of every row, so a row showing several texts would add several
		// entries to this list.
		AdapterView<?> types = list(screen.findViewById(R.id.ll_left), R.id.lv);
		assertEquals(Arrays.asList("公园", "图书馆", "商场", "早教中心"), rows(types));
		// Before any type is tapped, the right list already shows the park type's places and none
		// of the early-learning centres.
		List<String> places = rows(list(screen.findViewById(R.id.ll_right), R.id.lv));
		assertTrue(places.containsAll(Arrays.asList("人民公园(南京西路231号)", "静安公园(南京西路1649号)")));
		assertFalse(places.contains("贝贝乐早教(新闸路90号)"));

		// Tapping a type replaces the right list, so the park entries disappear, as the next
		// assert checks.
		tapRow(types, "早教中心");
		places = rows(list(screen.findViewById(R.id.ll_right), R.id.lv));
		assertTrue(places.containsAll(Arrays.asList("小天才早教中心(威海路20号)", "贝贝乐早教(新闸路90号)")));
		assertFalse(places.contains("人民公园(南京西路231号)"));
		tapRow(list(screen.findViewById(R.id.ll_right), R.id.lv), "贝贝乐早教(新闸路90号)");
		Intent result = shadowOf(screen).getResultIntent();
		// The id comes back as an int extra, but lat and lon come back as strings, unlike the
		// doubles the map screen returns.
		assertEquals(8, result.getIntExtra("id", -1));
		assertEquals("31.2362", result.getStringExtra("lat"));
		assertEquals("121.4702", result.getStringExtra("lon"));
		handBack(screen, form);
		assertEquals("贝贝乐早教(新闸路90号)", shown(form, R.id.txt_address));
	}

	@Test
	public void aPlaceOfOnesOwnNeedsTextAndIsHandedBack() {
		PromotActivity form = openForm(login("13800000001", "123456"));
		click(form, R.id.txt_address);
		ActivityLocations screen = next(form, ActivityLocations.class);
		click(screen, R.id.et_search);
		// Focusing the search box swaps the server list for the custom panel.
		assertEquals(View.GONE, screen.findViewById(R.id.ll_server_position).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_custom_position).getVisibility());
		click(screen, R.id.btn_search);
		// An empty search is refused with a toast and leaves the custom panel without a place.
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_search, "小区中心花园");
		click(screen, R.id.btn_search);
		// The button label adds a fixed prefix to the typed text, while the result extra "custom"
		// holds only the bare text.
		assertEquals("使用自定义位置:小区中心花园", shown(screen, R.id.custom_position));
		click(screen, R.id.custom_position);
		assertEquals("小区中心花园", shadowOf(screen).getResultIntent().getStringExtra("custom"));
		handBack(screen, form);
		assertEquals("小区中心花园", shown(form, R.id.txt_address));
	}
}
