// Stand-in for Baidu's location SDK (com.baidu.location), written for this project.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists here, while Baidu's enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode { Hight_Accuracy }

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean needDeviceDirect;
    int timeOut;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public void setCoorType(String type) { coorType = type; }

    public void setScanSpan(int span) { scanSpan = span; }

    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }

    public void setNeedDeviceDirect(boolean need) { needDeviceDirect = need; }

    public void setTimeOut(int timeOut) { this.timeOut = timeOut; }
}
