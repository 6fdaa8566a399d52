package com.wellevex.babyact.ui.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Helpers of the home area's tests: the home tab's pages, list rows, shown images, added activities. */
public abstract class HomeTesting extends AppTesting {

	/** Image loads are held, so the address a view was given stays readable. */
	@Before
	public void holdImages() { ImageLoader.getInstance().pause(); }

	@After
	public void releaseImages() { ImageLoader.getInstance().resume(); }

	/** The server files the visible image views under v were told to show. */
	public static List<String> images(View v) {
		List<String> out = new ArrayList<String>();
		if (v.getVisibility() != View.VISIBLE) return out;
		String uri = v instanceof ImageView ? ImageLoader.getInstance().getLoadingUriForView((ImageView) v) : null;
		if (uri != null) out.add(uri.replace(ImageManager.IMG_URL, "").replaceAll("_\\d+x\\d+$", ""));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(images(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** The view of the home tab's page i (0 nearby, 1 hot, 2 categories). */
	public static View page(FragmentActivity main, int i) {
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
	}

	public static int rows(ListView lv) {
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	public static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The text of view `id` in each row (an activity card's theme: R.id.txt_item_name). */
	public static List<String> column(ListView lv, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rows(lv); i++) out.add(text(row(lv, i), id));
		return out;
	}

	public static void clickRow(ListView lv, int i) {
		int p = i + lv.getHeaderViewsCount();
		lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, lv.getAdapter().getItemId(p));
		settle();
	}

	/** Adds an activity of user uid, starting in `days` days, with the given tags; returns its id. */
	public static int addActivity(int uid, String theme, int days, Integer... tags) {
		Store s = BackendServer.store();
		Store.Act a = new Store.Act();
		a.id = s.nextId(); a.uid = uid; a.theme = theme; a.message = theme;
		a.startTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + days * 86400000L));
		a.postTime = Store.now(); a.isCustomLocation = 1; a.customLocation = "小区花园"; a.publishVid = 1;
		a.tags.addAll(java.util.Arrays.asList(tags));
		s.activities.put(a.id, a);
		return a.id;
	}
}
