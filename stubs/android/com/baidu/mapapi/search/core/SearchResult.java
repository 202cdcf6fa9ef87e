package com.baidu.mapapi.search.core;

/**
 * Stand-in for the map SDK's search services (not served): how a search went.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
