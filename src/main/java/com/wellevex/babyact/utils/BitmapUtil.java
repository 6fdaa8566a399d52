package com.wellevex.babyact.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class BitmapUtil {

	/**
	 * @return the picture at path, scaled down by a power of two while both sides stay at least
	 *         sizeDp (in dp), or null when it cannot be read
	 */
	public static Bitmap getBitmap(Context context, String path, int sizeDp) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int min = DensityUtil.dip2px(context, sizeDp);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= min && options.outHeight / (sample * 2) >= min) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * @return the centred square of bitmap (null stays null)
	 */
	public static Bitmap cropBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth(), h = bitmap.getHeight(), side = Math.min(w, h);
		return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
	}

	public static void saveBitmap(Bitmap bitmap, String path) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) out.close();
			} catch (Exception ignored) {
			}
		}
	}
}
