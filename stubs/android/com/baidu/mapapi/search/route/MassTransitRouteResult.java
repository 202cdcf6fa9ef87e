package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's search services (not served): routes by public transport between cities. The stand-in makes no such
 * search.
 */
public class MassTransitRouteResult extends SearchResult {
}
