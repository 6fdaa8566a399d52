// Stand-in for Baidu's map SDK (com.baidu.mapapi), written for this project.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

/** Keeps the state it is given; an animated move lands on the main looper and tells the listener. */
public class BaiduMap {
    public MapStatus mapStatus = new MapStatus(new LatLng(31.2304, 121.4737), 12);
    public boolean myLocationEnabled;
    public MyLocationData myLocationData;
    public MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    boolean destroyed;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mListener = listener;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * The new status is set in one main-looper post, with a single change callback and no
     * in-between steps, unlike Baidu's map, which animates over time. Nothing is reported once the
     * map is marked destroyed.
     */
    public void animateMapStatus(final MapStatusUpdate update) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                OnMapStatusChangeListener l = mListener;
                if (l != null) {
                    l.onMapStatusChangeStart(mapStatus);
                }
                mapStatus = update.status;
                if (l != null) {
                    l.onMapStatusChange(mapStatus);
                    l.onMapStatusChangeFinish(mapStatus);
                }
            }
        });
    }

    public void setMyLocationConfigeration(MyLocationConfiguration config) {
        myLocationConfiguration = config;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
