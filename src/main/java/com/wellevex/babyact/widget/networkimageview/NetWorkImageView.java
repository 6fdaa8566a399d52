/*
 * ImageView that shows a placeholder and looks for a picture by URL in three places: a shared
 * in-memory LruCache, a file in the cache dir named from the URL's hash, then an HTTP download
 * into that file. Download and decode run on the shared fixed pool; the result is cached and
 * applied on the main thread, where mUrl is checked so a view reused for another URL ignores late
 * results.
 */
package com.wellevex.babyact.widget.networkimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ImageView that loads its picture from a URL, with the settings in Constants: a memory cache of
 * the last pictures, a file cache under the app's cache dir, and a small pool of loader threads.
 */
public class NetWorkImageView extends ImageView {
	private static final ExecutorService POOL = Executors.newFixedThreadPool(Constants.MAX_THREADS);
	/**
	 * LruCache's default sizeOf is 1 per entry, so the capacity is a number of pictures, not
	 * bytes.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(Constants.LEVEL_TWO_CACHE_CAPACITY);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private String mUrl;

	public NetWorkImageView(Context context) {
		super(context);
	}

	public NetWorkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NetWorkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Shows defaultResId until the picture at url is loaded; a failed load keeps it. */
	public void loadBitmap(final String url, int defaultResId) {
		mUrl = url;
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			setImageBitmap(cached);
			return;
		}
		setImageResource(defaultResId);
		// The name is the URL's hashCode in hex plus the suffix: a hash of 255 gives "ff" followed
		// by the suffix.
		final File file = new File(new File(getContext().getCacheDir(), Constants.IMAGE_CACHE_DIR),
				Integer.toHexString(url.hashCode()) + Constants.CACHE_FILE_SUFFIX);
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bm = load(url, file);
				if (bm == null) return;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						// Cached even when the view has moved on to another URL, so the picture is
						// ready the next time it is asked for.
						CACHE.put(url, bm);
						// mUrl holds the latest request; an older URL's result is not shown.
						if (url.equals(mUrl)) setImageBitmap(bm);
					}
				});
			}
		});
	}

	private static Bitmap load(String url, File file) {
		try {
			if (!file.exists()) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(Constants.CONNECT_TIMEOUT * 1000);
				conn.setReadTimeout(Constants.CONNECT_TIMEOUT * 1000);
				file.getParentFile().mkdirs();
				// The body goes into a .tmp file that is renamed only after the whole body is
				// written, so a file under the final name was fully downloaded.
				File tmp = new File(file.getPath() + ".tmp");
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(tmp);
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
				out.close();
				in.close();
				conn.disconnect();
				tmp.renameTo(file);
			}
			Bitmap bm = BitmapFactory.decodeFile(file.getPath());
			// A file that cannot be decoded is deleted so the next request downloads it again.
			if (bm == null) file.delete();
			return bm;
		} catch (IOException e) {
			// Only IOException is caught: a failed download or write returns null and the
			// placeholder stays.
			if (Constants.DEBUG) Log.e(Constants.TAG, "load " + url + ": " + e);
			return null;
		}
	}
}
