package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's search services (not served): the point of an address. The stand-in
 * makes no such search.
 */
public class GeoCodeResult extends SearchResult {
}
