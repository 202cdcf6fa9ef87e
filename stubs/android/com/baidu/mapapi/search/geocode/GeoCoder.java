package com.baidu.mapapi.search.geocode;

import android.location.Location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's geocoder (not served). The only address it knows is the one the
 * location stand-in reports (settings foldcity.lat, foldcity.lng, foldcity.city): a point within
 * 50 km of it gets that address, any other is not found. Replies come later, on the main thread.
 */
public class GeoCoder {
    private static final float KNOWN_RADIUS_METERS = 50000;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final LocationClient client = new LocationClient(null);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation known) {
                client.stop();
                LatLng point = option.location;
                float[] meters = new float[1];
                Location.distanceBetween(point.latitude, point.longitude, known.getLatitude(), known.getLongitude(), meters);
                ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
                ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, address);
                if (meters[0] > KNOWN_RADIUS_METERS) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    address.city = known.getAddress().city;
                    address.district = known.getAddress().district;
                    address.street = known.getAddress().street;
                    address.streetNumber = known.getAddress().streetNumber;
                }
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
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
