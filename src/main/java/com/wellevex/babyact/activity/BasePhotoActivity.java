/*
 * Lets a subclass get one picture from the camera or from a gallery picker and receive it as a
 * Uri. showSendPicDialog saves the caller's request code in mPhotoRequestCode, then starts the
 * chosen picker under CODE_CAMERA or CODE_GALLERY. onActivityResult reacts only to those two
 * codes. It turns a camera thumbnail that came without a Uri into a JPEG in the cache dir, then
 * calls onBaseActivityResult with the saved code. getFileFromUri then turns that Uri into a File.
 */
package com.wellevex.babyact.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图. The picture (or null when none was got) comes back through
 * onBaseActivityResult with the request code the subclass passed to showSendPicDialog.
 */
public abstract class BasePhotoActivity extends BaseActivity {
	/**
	 * Private request codes for the two pickers. They are swapped back for mPhotoRequestCode
	 * before the subclass sees the result, so subclasses never get these values.
	 */
	private static final int CODE_CAMERA = 3021;
	private static final int CODE_GALLERY = 3022;
	/**
	 * Holds only the code from the most recent showSendPicDialog call; a second call before the
	 * result arrives replaces it.
	 */
	private int mPhotoRequestCode;

	/**
	 * @param crop every caller passes true; the picture is handed back as taken or chosen
	 */
	protected void showSendPicDialog(boolean crop, int requestCode) {
		// crop is never read. The code is saved before the dialog opens so the result can be
		// matched whichever item the user picks.
		mPhotoRequestCode = requestCode;
		new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CODE_CAMERA);
						} else {
							Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
							intent.setType("image/*");
							startActivityForResult(intent, CODE_GALLERY);
						}
					}
				}).show();
	}

	protected abstract void onBaseActivityResult(int requestCode, Uri uri);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for any other request code belong to the subclass and pass through untouched.
		if (requestCode != CODE_CAMERA && requestCode != CODE_GALLERY) {
			return;
		}
		Uri uri = null;
		// On cancel or failure uri stays null, and onBaseActivityResult is still called, with
		// null.
		if (resultCode == RESULT_OK && data != null) {
			uri = data.getData();
			// 相机不带输出地址时只返回缩略图
			Bitmap bitmap = requestCode == CODE_CAMERA ? (Bitmap) data.getParcelableExtra("data") : null;
			// A gallery result with a Uri is used as is; only a camera reply that has a "data"
			// thumbnail and no Uri is written to a file.
			if (uri == null && bitmap != null) {
				try {
					// The timestamp in the name keeps repeated captures from overwriting each
					// other in the cache dir.
					File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
					OutputStream out = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					uri = Uri.fromFile(file);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Reports with the subclass's own request code, not CODE_CAMERA or CODE_GALLERY.
		onBaseActivityResult(mPhotoRequestCode, uri);
	}

	/**
	 * @return the file behind uri; content uris are copied into the cache dir. null on failure.
	 */
	protected File getFileFromUri(Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file Uri already names a readable path, so nothing is copied.
		if ("file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		// Other schemes, such as content Uris from a gallery, are streamed in 8 KB chunks into a
		// new cache file. Any exception while opening or copying returns null.
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			File file = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
