package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the map SDK's search services (not served): receives geocoder replies.
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
