package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Shared steps of the message tab's tests. */
public abstract class MessageTesting extends AppTesting {

	/** A custom message as the JPush client hands it to the app: the text, and the PushBean fields as extras. */
	static void push(String type, String uid, String text, String time) {
		Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		intent.addCategory("com.wellevex.babyact");
		intent.putExtra(JPushInterface.EXTRA_MESSAGE, text);
		intent.putExtra(JPushInterface.EXTRA_EXTRA,
				"{\"type\":\"" + type + "\",\"uid\":\"" + uid + "\",\"time\":\"" + time + "\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		settle();
	}

	/** The text of a view, "" when it is hidden. */
	static String shown(View root, int id) {
		TextView v = (TextView) root.findViewById(id);
		return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
	}

	static String shown(Activity screen, int id) {
		return shown(screen.getWindow().getDecorView(), id);
	}

	/** The five category counts of the message tab ("-" for none), as the tab shows them when opened again. */
	static String counts(MainActivity main) {
		click(main, R.id.menu_main);
		click(main, R.id.menu_message);
		StringBuilder b = new StringBuilder();
		for (int id : new int[] { R.id.item_tv_number1, R.id.item_tv_number2, R.id.item_tv_number3,
				R.id.item_tv_number4, R.id.item_tv_number5 }) {
			b.append(shown(main, id).isEmpty() ? "-" : shown(main, id)).append(' ');
		}
		return b.toString().trim();
	}

	static MainActivity messageTab(String phone) {
		MainActivity main = login(phone, "123456");
		click(main, R.id.menu_message);
		return main;
	}

	/** The list view with that id under root (the inner one of a pull-to-refresh list). */
	static ListView list(View root, int id) {
		View v = root.findViewById(id);
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	static ListView list(Activity screen, int id) {
		return list(screen.getWindow().getDecorView(), id);
	}

	/** Row i as the list's own adapter draws it. */
	static View row(ListView lv, int i) {
		Adapter a = lv.getAdapter();
		if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		return a.getView(i, null, lv);
	}

	static int count(ListView lv) {
		Adapter a = lv.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
	}

	/** Every row's texts, joined by spaces. */
	static List<String> rows(ListView lv) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < count(lv); i++) {
			StringBuilder b = new StringBuilder();
			for (String t : texts(row(lv, i))) b.append(b.length() == 0 ? "" : " ").append(t);
			out.add(b.toString());
		}
		return out;
	}

	/** Tapping the row opens that user's page. */
	static void opensProfile(Activity screen, View row, String uid) {
		row.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(uid, next.getStringExtra("username"));
	}
}
