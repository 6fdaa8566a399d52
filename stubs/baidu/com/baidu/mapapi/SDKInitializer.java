// Stand-in for Baidu's map SDK (com.baidu.mapapi), written for this project.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static Context context;

    public static void initialize(Context c) {
        context = c;
    }
}
