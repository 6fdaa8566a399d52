package com.wellevex.babyact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.wellevex.babyact.db.DBManager;
import com.wellevex.babyact.db.UserDataHelper;
import com.wellevex.babyact.db.UserGroupDataHelper;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Base of the app's tests: the backend stand-in, reset for each test, and ways to drive screens. */
@RunWith(AppRunner.class)
public abstract class AppTesting {

	@Before
	public void resetBackend() throws Exception {
		BackendServer.reset();
		freshProcess();
	}

	/**
	 * Each test stands for a new run of the app: the app's static state and the chat stand-in's
	 * memory are set back as a new process would have them (the files of the last test are gone).
	 */
	private static void freshProcess() throws Exception {
		setStatic(WellevexApp.class, "isLogin", false);
		setStatic(WellevexApp.class, "passwordWithMd5", "");
		WellevexApp app = WellevexApp.getInstance();
		app.getUserInfo();
		DBManager.dbUtils = DbUtils.create(app, app.getPackageName() + ".db");
		UserDataHelper.clearInstance();
		UserGroupDataHelper.clearInstance();
		EMChatManager chat = EMChatManager.getInstance();
		for (Field f : EMChatManager.class.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			f.setAccessible(true);
			if (f.get(chat) instanceof Map) ((Map<?, ?>) f.get(chat)).clear();
			else if (!f.getType().isPrimitive()) f.set(chat, null);
		}
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Runs the main looper until no request is on its way and nothing is left to do. */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (HttpUtils.pendingRequests() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).idle();
				if (HttpUtils.pendingRequests() == 0) return;
			}
			try { Thread.sleep(5); } catch (InterruptedException e) { return; }
		} while (System.currentTimeMillis() < end);
		throw new AssertionError("requests still pending");
	}

	/** Waits the given time of the real clock (timers), then settles. */
	public static void wait(int millis) {
		try { Thread.sleep(millis); } catch (InterruptedException e) { }
		settle();
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	public static <T extends Activity> T start(Class<T> type) {
		return start(type, null);
	}

	/** The screen that `from` started next, started as Android would, with its intent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** Logs in through the login screen, as a user does; returns the main screen it opens. */
	public static MainActivity login(String phone, String password) {
		LoginActivity screen = start(LoginActivity.class);
		type(screen, R.id.et_name, phone);
		type(screen, R.id.et_pwd, password);
		click(screen, R.id.btn_login);
		return next(screen, MainActivity.class);
	}

	public static void click(Activity activity, int id) {
		View v = activity.findViewById(id);
		assertNotNull("no view " + id, v);
		v.performClick();
		settle();
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Every text the screen shows, in view order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) out.add(t.toString());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
		}
	}
}
