package com.wellevex.babyact.ui.message;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Ways to drive the friend, group and chat screens: list rows, views found by type or text. */
abstract class FriendsTesting extends AppTesting {

	/** The rows a list (plain or pull-to-refresh) shows, drawn by its adapter. */
	static List<View> rows(View list) {
		AbsListView lv = list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (AbsListView) list;
		Adapter a = lv.getAdapter();
		if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < a.getCount(); i++) out.add(a.getView(i, null, lv));
		return out;
	}

	static List<View> rows(Activity screen, int id) {
		return rows(screen.findViewById(id));
	}

	/** The row that shows the given text. */
	static View row(List<View> rows, String text) {
		for (View r : rows) if (texts(r).contains(text)) return r;
		throw new AssertionError("no row shows " + text);
	}

	static List<String> rowTexts(List<View> rows) {
		List<String> out = new ArrayList<String>();
		for (View r : rows) out.addAll(texts(r));
		return out;
	}

	/** The first view of the given type under root. */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T t = find(((ViewGroup) root).getChildAt(i), type);
				if (t != null) return t;
			}
		return null;
	}

	/** Taps the view of the screen that shows the text, then settles. */
	static void tap(Activity screen, String text) {
		View v = byText(screen.getWindow().getDecorView(), text);
		assertNotNull("nothing shows " + text, v);
		v.performClick();
		settle();
	}

	static View byText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = byText(((ViewGroup) root).getChildAt(i), text);
				if (v != null) return v;
			}
		return null;
	}

	/** Pulls the list of a picker up: it loads the next page after its 500 ms delay. */
	static void pullUp(PullToRefreshBase.OnRefreshListener2<ListView> screen) {
		screen.onPullUpToRefresh(null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		settle();
	}

	/** Opens the message tab and taps its "start chat" button: the friend picker. */
	static SelectFriendActivity startChatPicker(MainActivity main) {
		click(main, R.id.menu_message);
		View v = main.findViewById(R.id.message_lv);
		while (v.findViewById(R.id.titlebar_right) == null) v = (View) v.getParent();
		v.findViewById(R.id.titlebar_right).performClick();
		settle();
		return next(main, SelectFriendActivity.class);
	}
}
