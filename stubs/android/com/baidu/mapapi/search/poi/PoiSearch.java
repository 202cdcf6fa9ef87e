package com.baidu.mapapi.search.poi;

import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's POI search (not served). The only places it knows are the district
 * and the street of the address the location stand-in reports (settings foldcity.lat, foldcity.lng,
 * foldcity.city), both at its point: a search in that city (or in none) lists those whose name
 * holds the keyword, which may be none. Replies come later, on the main thread.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        final LocationClient client = new LocationClient(null);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation known) {
                client.stop();
                Address address = known.getAddress();
                List<PoiInfo> found = new ArrayList<>();
                if (TextUtils.isEmpty(option.city) || option.city.equals(address.city)) {
                    for (String name : new String[]{address.district, address.street + address.streetNumber}) {
                        if (name.contains(option.keyword)) {
                            PoiInfo poi = new PoiInfo();
                            poi.name = name;
                            poi.city = address.city;
                            poi.address = address.city + address.district + address.street + address.streetNumber;
                            poi.location = new LatLng(known.getLatitude(), known.getLongitude());
                            found.add(poi);
                        }
                    }
                }
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        client.start();
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
