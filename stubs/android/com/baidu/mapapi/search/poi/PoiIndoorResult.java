package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's search services (not served): places inside a building. The stand-in makes no such
 * search.
 */
public class PoiIndoorResult extends SearchResult {
}
