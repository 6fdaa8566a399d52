/*
 * Fixed settings for the network image view: log switch and tag, cache directory and file suffix,
 * thread count, connect timeout and second-level cache size.
 */
package com.wellevex.babyact.widget.networkimageview;

public class Constants {
	/**
	 * 程序内日志开关
	 */
	public static final boolean DEBUG = true;
	public static final String TAG = "NetWorkImageView";
	public static final String IMAGE_CACHE_DIR = "kerun/pic";
	public static final int MAX_THREADS = 4;
	public static final String CACHE_FILE_SUFFIX = ".png";
	public static final int CONNECT_TIMEOUT = 60;// 连接超时
	// 默认的二级缓存的容量是10
	public static final int LEVEL_TWO_CACHE_CAPACITY = 10;
}
