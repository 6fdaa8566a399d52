// Stand-in for Baidu's map SDK (com.baidu.mapapi), written for this project.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
