package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's search services (not served): the details of places. The stand-in makes no such
 * search.
 */
public class PoiDetailSearchResult extends SearchResult {
}
