package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's search services (not served): routes inside a building. The stand-in makes no such
 * search.
 */
public class IndoorRouteResult extends SearchResult {
}
