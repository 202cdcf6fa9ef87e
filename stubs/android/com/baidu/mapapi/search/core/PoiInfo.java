package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's search services (not served): one place a POI search found.
 */
public class PoiInfo {
    public String name;
    public String city;
    public String address;
    public LatLng location;
}
