package com.wellevex.babyact.ui.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Store;

/** Helpers of the profile area's tests: the logged-in profile tab, list rows, shown images, picked photos. */
public abstract class ProfileTesting extends AppTesting {

	/** Image loads are held, so the address a view was given stays readable. */
	@Before
	public void holdImages() { ImageLoader.getInstance().pause(); }

	@After
	public void releaseImages() { ImageLoader.getInstance().resume(); }

	/** The server file an image view was told to show, or null. */
	public static String image(View v) {
		String uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) v);
		return uri == null ? null : uri.replace(ImageManager.IMG_URL, "").replaceAll("_\\d+x\\d+$", "");
	}

	/** Logs in and opens the profile tab. */
	public static MainActivity profile(String phone) {
		MainActivity main = login(phone, "123456");
		click(main, R.id.menu_profile);
		return main;
	}

	public static int rows(ListView lv) {
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	public static List<String> row(ListView lv, int i) {
		return texts(lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv));
	}

	public static void clickRow(ListView lv, int i) {
		int p = i + lv.getHeaderViewsCount();
		lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, lv.getAdapter().getItemId(p));
		settle();
	}

	/** A JSON value the backend holds (its Gson lives in another class loader), read again here. */
	public static JsonObject json(Object backendJson) {
		return JsonParser.parseString(String.valueOf(backendJson)).getAsJsonObject();
	}

	/** The fields an application or report was sent with. */
	public static JsonObject info(Store.Record r) throws Exception {
		return json(Store.Record.class.getField("info").get(r));
	}

	/** Hands what `callee` finished with back to `caller`, which had started it for a result. */
	public static void returnTo(Activity caller, Activity callee) {
		shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
				shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
		settle();
	}

	/** The first shown view whose text is `text`. */
	public static View withText(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) return null;
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = withText(((ViewGroup) root).getChildAt(i), text);
				if (v != null) return v;
			}
		return null;
	}

	/** Taps `id`, picks "from the gallery" in the photo dialog and hands back a new picture file. */
	public static File pickPhoto(Activity screen, int id, String name) throws Exception {
		click(screen, id);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getListView().performItemClick(null, 1, 1);
		Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).getNextStartedActivity();
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(("picture " + name).getBytes("UTF-8"));
		out.close();
		shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		settle();
		return f;
	}
}
