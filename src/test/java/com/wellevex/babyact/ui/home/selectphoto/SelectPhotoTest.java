/*
 * Runs the photo picker that the publish form's add tile opens. The gallery is a content provider
 * registered for MediaStore, which returns real PNG files written to the cache. The picker caps
 * the selection at nine, shows earlier picks as checked when reopened, and lets them be unchecked.
 * A camera picture is saved to a file and returned at once. gallery must be called before the
 * picker opens, because the picker reads it on open.
 */
package com.wellevex.babyact.ui.home.selectphoto;

import static com.wellevex.babyact.ui.home.activity.PublishActivityTest.handBack;
import static com.wellevex.babyact.ui.home.activity.PublishActivityTest.openForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.AppTesting;
import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.home.activity.PromotActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoTest extends AppTesting {

	/** A small picture written to the app's cache, as a gallery file. */
	public static File photo(String name) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		// A real 40x30 PNG is written, so the file has content that can be decoded and uploaded.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	/** The device's gallery (MediaStore images) holds these files. */
	public static void gallery(final File... photos) {
		// The provider answers every MediaStore query, whatever its URI, projection, selection or
		// sort, with one DATA row per file in the order given. insert, update and delete do
		// nothing.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			@Override public boolean onCreate() { return true; }
			@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
				MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
				for (File f : photos) c.addRow(new Object[] { f.getPath() });
				return c;
			}
			@Override public String getType(Uri u) { return null; }
			@Override public Uri insert(Uri u, ContentValues v) { return null; }
			@Override public int delete(Uri u, String s, String[] a) { return 0; }
			@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
	}

	/** The picker `from` opened, once its grid has loaded the gallery. */
	public static SelectPhotoActivity openPicker(Activity from) {
		SelectPhotoActivity picker = next(from, SelectPhotoActivity.class);
		// A count of 1 means only the camera cell is there. Polling stops after 300 rounds and
		// returns the picker anyway, so a slow load shows up as a failed count later.
		for (int i = 0; i < 300 && grid(picker).getAdapter().getCount() <= 1; i++) wait(10);
		return picker;
	}

	private static GridView grid(SelectPhotoActivity picker) {
		return (GridView) picker.findViewById(R.id.photo_list);
	}

	private static View cell(SelectPhotoActivity picker, int i) {
		// Each call builds a fresh cell with no convertView, so its state comes from the adapter,
		// not from views already on screen.
		return grid(picker).getAdapter().getView(i, null, grid(picker));
	}

	public static void tap(SelectPhotoActivity picker, int i) {
		cell(picker, i).performClick();
		settle();
	}

	/** Cells that show the check mark. */
	private static List<Integer> checked(SelectPhotoActivity picker) {
		List<Integer> out = new ArrayList<Integer>();
		for (int i = 0; i < grid(picker).getAdapter().getCount(); i++) {
			ImageView mark = (ImageView) cell(picker, i).findViewById(R.id.item_select);
			// A cell counts as checked only when the mark is visible and its drawable came from
			// the select resource; a visible unselected mark is not counted.
			if (mark.getVisibility() == View.VISIBLE
					&& shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.y_selectphoto_select) out.add(i);
		}
		return out;
	}

	private static String label(SelectPhotoActivity picker) {
		return ((TextView) picker.findViewById(R.id.tv_ok)).getText().toString();
	}

	/** The form's photo grid: the chosen photos, then the add tile. */
	private static GridView photos(PromotActivity form) {
		return (GridView) form.findViewById(R.id.send_photos);
	}

	/** Taps the form's add tile and waits for the picker it opens. */
	public static SelectPhotoActivity addPhotos(PromotActivity form) {
		GridView g = photos(form);
		// The last cell of the form's grid is always the add tile, and only its icon carries the
		// click.
		g.getAdapter().getView(g.getAdapter().getCount() - 1, null, g).findViewById(R.id.item_icon).performClick();
		return openPicker(form);
	}

	@Test
	public void chosenPhotosShowOnTheFormAndCanBeChangedLater() throws Exception {
		File[] files = new File[10];
		for (int i = 0; i < 10; i++) files[i] = photo("g" + i + ".png");
		gallery(files);
		PromotActivity form = openForm(login("13800000001", "123456"));
		SelectPhotoActivity picker = addPhotos(form);
		// Eleven cells: the camera cell plus the ten gallery photos.
		assertEquals(11, grid(picker).getAdapter().getCount());
		for (int i = 1; i <= 10; i++) tap(picker, i);
		// The tenth tap is refused with a toast, and the label stays at nine of nine.
		assertEquals("已经达到最高选择数量", ShadowToast.getTextOfLatestToast());
		assertEquals("9/9 完成", label(picker));
		// Clearing toasts proves that the next toast comes from the camera tap.
		ShadowToast.reset();
		tap(picker, 0); // no camera at the limit
		assertEquals("已经达到最高选择数量", ShadowToast.getTextOfLatestToast());
		// Tapping a checked photo unchecks it and lowers the count to 8/9.
		tap(picker, 9);
		assertEquals("8/9 完成", label(picker));
		click(picker, R.id.tv_ok);
		handBack(picker, form);
		// Nine cells: the eight photos plus the add tile.
		assertEquals(9, photos(form).getAdapter().getCount());

		picker = addPhotos(form); // the photos chosen before show checked and can be let go
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", checked(picker).toString());
		tap(picker, 1);
		tap(picker, 2);
		// Unchecking cells 1 and 2 leaves 3 through 8, six photos.
		assertEquals("[3, 4, 5, 6, 7, 8]", checked(picker).toString());
		click(picker, R.id.tv_ok);
		handBack(picker, form);
		GridView g = photos(form);
		assertEquals(7, g.getAdapter().getCount());
		// Removing the form's first photo drops the photo of picker cell 3: 7 cells become 6, and
		// the reopened picker shows 4 to 8.
		g.getAdapter().getView(0, null, g).findViewById(R.id.item_close).performClick();
		assertEquals(6, g.getAdapter().getCount());
		picker = addPhotos(form);
		assertEquals("[4, 5, 6, 7, 8]", checked(picker).toString());
	}

	@Test
	public void cameraPictureIsSavedAndHandedBackAtOnce() throws Exception {
		gallery(photo("a.png"));
		PromotActivity form = openForm(login("13800000001", "123456"));
		SelectPhotoActivity picker = addPhotos(form);
		// Cell 0 starts the camera for a result instead of toggling a photo.
		tap(picker, 0);
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A bitmap in the "data" extra is enough for the picker to save it and finish with it as
		// the only selection.
		shadowOf(picker).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		assertTrue(picker.isFinishing());
		@SuppressWarnings("unchecked")
		List<PhotoBean> out = (List<PhotoBean>) shadowOf(picker).getResultIntent().getSerializableExtra("extra_list_select");
		// The saved file sits under a camera folder with an IMG_ prefix and is not empty.
		assertTrue(out.get(0).path.contains("/wellevex/camera/IMG_"));
		assertTrue(new File(out.get(0).path).length() > 0);
		handBack(picker, form);
		// Two cells: the camera photo plus the add tile.
		assertEquals(2, photos(form).getAdapter().getCount());
	}
}
