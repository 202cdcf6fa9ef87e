package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK (not served): how the user's own position is shown. The stand-in shows
 * it as a plain dot, so mode, icon and colours are not kept.
 */
public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon,
                                   int accuracyFillColor, int accuracyStrokeColor) {
    }
}
