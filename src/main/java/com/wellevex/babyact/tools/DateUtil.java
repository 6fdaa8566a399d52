package com.wellevex.babyact.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text used by the app: server times are "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {
	private static final String FULL = "yyyy-MM-dd HH:mm:ss";

	public static String getCurrentDateTimeyyyyMMddHHmmss() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	/**
	 * @return the milliseconds of a "yyyy-MM-dd HH:mm:ss" text, or 0 when it is null or unreadable
	 */
	public static long getMillisecondsFromString(String time) {
		if (time == null) {
			return 0;
		}
		try {
			return new SimpleDateFormat(FULL, Locale.US).parse(time.trim()).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getStringDateFromMilliseconds(long millis) {
		return new SimpleDateFormat(FULL, Locale.US).format(new Date(millis));
	}

	/**
	 * @return how long before now the time was, e.g. "5分钟前"; older than 30 days gives the date
	 */
	public static String getTimeDif(long time, long now) {
		long minutes = (now - time) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		} else if (minutes < 30 * 24 * 60) {
			return minutes / (24 * 60) + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
	}

	/**
	 * @return the date part "yyyy-MM-dd" of a "yyyy-MM-dd HH:mm:ss" text; other text as it is
	 */
	public static String getTimeFormat(String time) {
		long millis = getMillisecondsFromString(time);
		if (millis == 0) {
			return time == null ? "" : time;
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
	}
}
