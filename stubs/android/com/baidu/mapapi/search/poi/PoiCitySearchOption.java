package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the map SDK's search services (not served): a keyword to look for in a city.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * All the stand-in's places fit on one page.
     */
    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }
}
