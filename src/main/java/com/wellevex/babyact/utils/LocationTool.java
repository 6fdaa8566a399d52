/*
 * Gets a single Baidu location fix for a listener. getLocation creates the LocationClient once,
 * registers this object as its callback, starts it and requests a fix. The first non-null result
 * stops the client and goes to the listener. cancel sets a flag that stays set, so after a cancel
 * this instance delivers no more locations, even if getLocation is called again.
 */
package com.wellevex.babyact.utils;

import com.wellevex.babyact.WellevexApp;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.lidroid.xutils.util.LogUtils;

/**
 *  
 * <p>Title: LocationTool.java</p> 
 * <p>Description: 获取自己的定位信息 </p> 
 */
public class LocationTool implements BDLocationListener {

	/**
	 * Created lazily by getLocation and reused while non-null. cancel sets it to null, so the next
	 * getLocation builds a new one.
	 */
	private LocationClient mLocationClient;
	private OnLocatedListener mListener;
	/**
	 * Checked first in onReceiveLocation. Nothing clears it.
	 */
	private boolean mCanceled;
	
	/**
	 * 
	 * <p>Title: getLocation</p> 
	 * <p>Description: 开始定位 </p> 
	 * @param listener
	 */
	public void getLocation(OnLocatedListener listener) {
		mListener = listener;
		if (mLocationClient == null) {
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			// The scan span is 5 * 1000 = 5000 ms. It asks for a repeated fix, but the client is
			// stopped after the first one.
			option.setScanSpan(5 * 1000);
			option.setIsNeedAddress(true);
			option.setNeedDeviceDirect(true);
			option.setTimeOut(10);
			mLocationClient = new LocationClient(WellevexApp.getInstance(), option);
		}
		mLocationClient.registerLocationListener(this);
		mLocationClient.start();
		mLocationClient.requestLocation();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (mCanceled) {
			return;
		}
		if (location != null) {
			LogUtils.e(location.getLocType() + "");
			int locType = location.getLocType();
			LogUtils.e(location.getLatitude() + "");
			LogUtils.e(location.getLongitude() + "");
			LogUtils.e(location.getAddrStr() + "");
			// Stopping here makes each getLocation call deliver one fix.
			if (mLocationClient != null) {
				mLocationClient.stop();
			}
			if (mListener != null) {
				mListener.onLocated(location);
			}
		}
	}
	
	public void cancel() {
		mCanceled = true;
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		mLocationClient = null;
	}

	public interface OnLocatedListener {

		void onLocated(BDLocation location);
	}

}
