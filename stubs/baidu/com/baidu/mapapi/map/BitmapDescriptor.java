// Stand-in for Baidu's map SDK (com.baidu.mapapi), written for this project.
package com.baidu.mapapi.map;

/** A marker image; only its type is used here (MyLocationConfiguration's custom marker). */
public class BitmapDescriptor {
}
