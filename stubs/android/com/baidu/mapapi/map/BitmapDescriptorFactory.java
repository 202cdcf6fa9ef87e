package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK (not served): makes map icons.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
