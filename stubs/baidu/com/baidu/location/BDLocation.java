// Stand-in for Baidu's location SDK (com.baidu.location), written for this project.
package com.baidu.location;

/**
 * Holds only position, address and type, unlike Baidu's class, which has many more fields.
 */
public class BDLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddrStr;
    private final int mLocType;

    BDLocation(double latitude, double longitude, String addrStr, int locType) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddrStr = addrStr;
        mLocType = locType;
    }

    public int getLocType() { return mLocType; }

    public double getLatitude() { return mLatitude; }

    public double getLongitude() { return mLongitude; }

    public String getAddrStr() { return mAddrStr; }
}
