// Stand-in for Baidu's map SDK (com.baidu.mapapi), written for this project.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
