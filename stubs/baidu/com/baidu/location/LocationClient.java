// Stand-in for Baidu's location SDK (com.baidu.location), written for this project.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports one fix per start()/requestLocation() on the main looper: the point from the system
 * properties baidu.latitude, baidu.longitude and baidu.address when set, else a fixed point in
 * Shanghai.
 */
public class LocationClient {
    private static final int NETWORK_FIX = 161;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final LocationClientOption mOption;
    private boolean mStarted;
    private boolean mPending;

    /**
     * The context is ignored here, and the option's scan span is never read. Baidu's client
     * repeats fixes at that interval when it is 1000 ms or more, but here each start or request
     * gives one fix.
     */
    public LocationClient(Context context, LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void start() {
        mStarted = true;
        post();
    }

    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        post();
        return 0;
    }

    public void stop() {
        mStarted = false;
    }

    private void post() {
        if (mPending) {
            return;
        }
        mPending = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPending = false;
                if (!mStarted) {
                    return;
                }
                double lat = Double.parseDouble(System.getProperty("baidu.latitude", "31.2304"));
                double lng = Double.parseDouble(System.getProperty("baidu.longitude", "121.4737"));
                String addr = mOption == null || mOption.isNeedAddress
                        ? System.getProperty("baidu.address", "上海市黄浦区人民大道200号") : null;
                BDLocation location = new BDLocation(lat, lng, addr, NETWORK_FIX);
                for (BDLocationListener l : new ArrayList<>(mListeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }
}
