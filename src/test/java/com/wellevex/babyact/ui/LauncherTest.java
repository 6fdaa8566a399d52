/*
 * Checks the entry screen for a new user and for a returning one. A new user gets login and
 * register buttons and a picture guide that swipes both ways, read through the drawables its
 * ImageSwitcher holds. A logged-in user is sent to the main screen, where switching among three
 * tabs is checked so that only the chosen one shows.
 */
package com.wellevex.babyact.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.login.LoginActivity;
import com.wellevex.babyact.ui.login.RegistActivity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

public class LauncherTest extends AppTesting {

	/** The pictures the guide's switcher holds (the shown one and the one it just left). */
	private static java.util.Set<Integer> pictures(LoginOrRegistActivity screen) {
		ImageSwitcher guide = (ImageSwitcher) screen.findViewById(R.id.img_guide);
		java.util.Set<Integer> out = new java.util.HashSet<Integer>();
		for (int i = 0; i < guide.getChildCount(); i++) {
			android.graphics.drawable.Drawable d = ((ImageView) guide.getChildAt(i)).getDrawable();
			// Each child with a drawable adds the resource id it was made from, so the set tells
			// which pictures the switcher holds.
			if (d != null) out.add(shadowOf(d).getCreatedFromResId());
		}
		return out;
	}

	private static void swipe(View v, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// A down event and an up event 100 ms apart at the same height form a horizontal swipe;
		// going from x 300 to 100 moves forward, and from 100 to 300 moves back.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void newUserSeesTheEntryScreenWithGuideLoginAndRegister() {
		LoginOrRegistActivity screen = start(LoginOrRegistActivity.class);
		wait(1300);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_login).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_register).getVisibility());
		assertTrue(pictures(screen).contains(R.drawable.spalsh_one));
		View guide = screen.findViewById(R.id.img_guide);
		swipe(guide, 300, 100);
		// Two forward swipes move two pictures on from the splash picture, and one swipe back
		// returns to the picture before.
		swipe(guide, 300, 100);
		assertTrue(pictures(screen).contains(R.drawable.guide3));
		swipe(guide, 100, 300);
		assertTrue(pictures(screen).contains(R.drawable.guide2));

		click(screen, R.id.txt_login);
		next(screen, LoginActivity.class);
		click(screen, R.id.txt_register);
		next(screen, RegistActivity.class);
	}

	@Test
	public void loggedInUserIsForwardedToTheMainScreenAndSwitchesTabs() {
		login("13800000001", "123456").finish();
		LoginOrRegistActivity entry = start(LoginOrRegistActivity.class);
		wait(1300);
		// The push alias becomes the logged-in user's id, 1 for this account.
		assertEquals("1", JPushInterface.alias);
		MainActivity main = next(entry, MainActivity.class);
		assertTrue(entry.isFinishing());
		assertShown(main, R.id.txt_activity);
		click(main, R.id.menu_message);
		assertShown(main, R.id.message_lv);
		click(main, R.id.menu_profile);
		assertShown(main, R.id.rl_my_info);
		assertTrue(texts(main).contains("小明妈妈"));
		click(main, R.id.menu_main);
		assertShown(main, R.id.txt_activity);
	}

	/** Only the tab whose view is given shows. */
	private static void assertShown(MainActivity main, int id) {
		for (int tab : new int[] { R.id.txt_activity, R.id.message_lv, R.id.rl_my_info }) {
			View v = main.findViewById(tab);
			// A tab's view counts as shown only if it exists and isShown, which also needs its
			// parents visible; the chosen id must show and the other two must not.
			assertEquals(tab == id, v != null && v.isShown());
		}
	}
}
