package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's search services (not served): routes by public transport. The stand-in makes no such
 * search.
 */
public class TransitRouteResult extends SearchResult {
}
