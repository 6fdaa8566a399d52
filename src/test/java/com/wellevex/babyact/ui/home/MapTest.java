/*
 * Runs the map screen under Robolectric in its two uses. In the first, it is reached from an
 * activity's address in the detail screen and shows that one place, with the list and centre
 * marker hidden. In the second, it is started directly for picking. It lists places near its
 * centre, searches again when the map is panned, and finishes with the tapped place as its result.
 * Both tests log in first, since the screens read the signed-in user.
 */
package com.wellevex.babyact.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.MapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MapTest extends HomeTesting {

	/**
	 * The map is fetched anew from the screen's MapView on each call, so it always reflects the
	 * screen passed in.
	 */
	static BaiduMap map(MapActivity screen) { return ((MapView) screen.findViewById(R.id.bmapView)).getMap(); }

	@Test
	public void anActivitysPlaceShowsOnTheMap() {
		MainActivity main = login("13800000004", "123456");
		// clickRow adds the header count, so 2 is the third data row of the nearby page, not the
		// third child of the ListView.
		clickRow((ListView) page(main, 0).findViewById(R.id.lv), 2);
		ActivityDetailAct detail = next(main, ActivityDetailAct.class);
		click(detail, R.id.txt_address);
		MapActivity screen = next(detail, MapActivity.class);
		// When a single place is shown, both the nearby list and the fixed centre marker are
		// hidden, and only the map remains.
		assertEquals(View.GONE, screen.findViewById(R.id.lv).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.img_marker).getVisibility());
		MapStatus at = map(screen).getMapStatus();
		assertEquals(31.2290, at.target.latitude, 1e-6);
		assertEquals(121.4580, at.target.longitude, 1e-6);
		// Delta 0 means the zoom must be exactly 14.
		assertEquals(14, at.zoom, 0);
		// The location layer is set to the same latitude as the map centre, so the place is also
		// drawn as the current position.
		assertEquals(31.2290, map(screen).myLocationData.latitude, 1e-6);
	}

	@Test
	public void pickingANearbyPlaceHandsItBackAndPanningSearchesAgain() {
		// Main is finished at once; the login is only needed for the session the map screen's
		// search uses.
		login("13800000001", "123456").finish();
		// Started with zero coordinates and false, the screen still opens with its list visible
		// and centred on 31.2304, as the next asserts check.
		MapActivity screen = start(MapActivity.class, MapActivity.newIntent(RuntimeEnvironment.getApplication(), 0, 0, false));
		ListView lv = (ListView) screen.findViewById(R.id.lv);
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals(31.2304, map(screen).getMapStatus().target.latitude, 1e-6);
		java.util.List<String> names = column(lv, R.id.txt_name);
		assertEquals("人民广场写字楼", names.get(0));
		assertTrue(names.contains("静安科技写字楼"));
		assertFalse(names.contains("松江新城写字楼")); // beyond 10 km

		// The pan moves far from the first centre, and settle lets the search triggered by the
		// status change finish before the list is read.
		map(screen).animateMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().target(new LatLng(31.03, 121.23)).zoom(14).build()));
		settle();
		// The list now holds only the far place, so a new search replaces the rows rather than
		// appending to them.
		assertEquals(Arrays.asList("松江新城写字楼"), column(lv, R.id.txt_name));
		assertEquals("上海市松江区人民北路800号", text(row(lv, 0), R.id.txt_address));
		clickRow(lv, 0);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent picked = shadowOf(screen).getResultIntent();
		assertEquals("上海市松江区人民北路800号", picked.getStringExtra("location"));
		// The returned latitude is 31.0320, not the pan target 31.03, so the result carries the
		// place's own coordinates, not the map centre.
		assertEquals(31.0320, picked.getDoubleExtra("lat", 0), 1e-6);
		assertEquals(121.2270, picked.getDoubleExtra("lng", 0), 1e-6);
	}
}
