/*
 * Shows remote images in ImageViews through Universal Image Loader and makes grayscale copies of
 * bitmaps. init must run before any display method, because it builds and initializes the shared
 * loader singleton that those methods use. Each display method first sets a placeholder drawable
 * that fits its kind of image. It then asks the loader for the image only when the path is
 * non-empty, appending the path to the server's file endpoint. getGrayImg is independent: it
 * redraws a bitmap through a zero-saturation color matrix.
 */
package com.wellevex.babyact.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.wellevex.babyact.AppDataHttpHome;
import com.wellevex.babyact.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;

public class ImageManager {
	
	/**
	 * Null until init runs, so calling a display method before init fails on this field.
	 */
	private static ImageLoader imageLoader;
	
	/**
	 * Cached in memory and on disk, with EXIF orientation applied; the user-head drawable is shown
	 * when loading fails or the URI is empty.
	 */
	private static DisplayImageOptions headOptions = new DisplayImageOptions.Builder()  
	    .cacheInMemory(true)  
	    .cacheOnDisk(true)  
	    .considerExifParams(true)  
	    .showImageOnFail(R.drawable.default_moren_head)
	    .showImageForEmptyUri(R.drawable.default_moren_head)
	    .build(); 
	
	/**
	 * Same caching as headOptions, but the group icon is the fallback.
	 */
	private static DisplayImageOptions gropHeadOptions = new DisplayImageOptions.Builder()  
	    .cacheInMemory(true)  
	    .cacheOnDisk(true)  
	    .considerExifParams(true)  
	    .showImageOnFail(R.drawable.ease_group_icon)
	    .showImageForEmptyUri(R.drawable.ease_group_icon)
	    .build(); 
	
	/**
	 * Same caching as headOptions, with the generic default drawable as fallback for ordinary
	 * images.
	 */
	private static DisplayImageOptions itemOptions = new DisplayImageOptions.Builder()  
	    .cacheInMemory(true)  
	    .cacheOnDisk(true)  
	    .considerExifParams(true)  
	    .showImageOnFail(R.drawable.default_moren1)
	    .showImageForEmptyUri(R.drawable.default_moren1)
	    .build(); 
	
	/**
	 * Every display path is appended to this prefix unchanged, so a path "a.jpg" is loaded from
	 * IMG_URL + "a.jpg".
	 */
	public static final String IMG_URL = AppDataHttpHome.httpHome+"//wellevex-app/getFile/";
	
	public static void init(Context context){
		File cacheDir = context.getExternalCacheDir();
		if(cacheDir == null){
			cacheDir = context.getCacheDir();
		}
		// The loader threads run at a lowered priority. Only one decoded size per image is kept in
		// memory. Disk files are named by MD5 and capped at 50 files, and the newest queued
		// request is served first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.threadPriority(Thread.NORM_PRIORITY - 2)
			.denyCacheImageMultipleSizesInMemory()    
			.diskCacheFileNameGenerator(new Md5FileNameGenerator())        
			.diskCacheFileCount(50)   
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.build();
		imageLoader = ImageLoader.getInstance();
		// Library logging is turned off before init, so setup produces no log output.
		L.disableLogging();
		imageLoader.init(config);
	}
	
	/**
	 * 显示用户头像
	 * @param view
	 * @param url
	 */
	public static void displayHead(ImageView view, String url){
		// Setting the placeholder first replaces any image the view held before, so it shows the
		// default head while loading or when url is empty.
		view.setImageResource(R.drawable.default_moren_head);
		if(url != null && !TextUtils.isEmpty(url)){
			imageLoader.displayImage(IMG_URL+url, view, headOptions);
		}
	}
	
	/**
	 * 显示群组头像
	 * @param view
	 * @param url
	 */
	public static void displayGropHead(ImageView view, String url){
		// The group icon is shown at once and stays when url is null or empty.
		view.setImageResource(R.drawable.ease_group_icon);
		if(url != null && !TextUtils.isEmpty(url)){
			imageLoader.displayImage(IMG_URL+url, view, gropHeadOptions);
		}
	}
	
	/**
	 * 显示一般图片
	 * @param view
	 * @param url
	 */
	public static void display(ImageView view, String url){
		// The generic default drawable shows until the load finishes, and it stays when there is
		// no path.
		view.setImageResource(R.drawable.default_moren1);
		if(url != null && !TextUtils.isEmpty(url)){
			imageLoader.displayImage(IMG_URL+url, view, itemOptions);
		}
	}
	
	/**
	 * 灰度处理
	 * @param src
	 * @return
	 */
	public static Bitmap getGrayImg(Bitmap src) { 
		// A null source gives null, and so does any exception caught below, so callers must check
		// the result.
		if (src == null) { 
		return null; 
		} 
		try {
			// Drawing goes into a new ARGB_8888 bitmap of the same size, so src itself is left
			// unchanged.
			Bitmap sBitmap = Bitmap.createBitmap(src 
			.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888); 
			Canvas canvas = new Canvas(sBitmap); 
			Paint paint = new Paint(); 
			ColorMatrix colorMatrix = new ColorMatrix(); 
			// A saturation of 0 removes all colour, so each drawn pixel becomes a shade of gray.
			colorMatrix.setSaturation(0); 
			ColorMatrixColorFilter filter = new ColorMatrixColorFilter( 
			colorMatrix); 
			paint.setColorFilter(filter); 
			canvas.drawBitmap(src, 0, 0, paint); 
			return sBitmap; 
		} catch (Exception e) {
			e.printStackTrace(); 
		} 
		return null;
	}
	
}
