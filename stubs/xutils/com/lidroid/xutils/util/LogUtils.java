// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        // Unlike xUtils, the tag leaves out the caller's line number.
        return name.substring(name.lastIndexOf('.') + 1) + "." + caller.getMethodName();
    }

    public static void d(String msg) {
        Log.d(tag(), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(tag(), String.valueOf(msg));
    }
}
