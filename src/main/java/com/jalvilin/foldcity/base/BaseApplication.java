package com.jalvilin.foldcity.base;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.jalvilin.foldcity.utils.ACache;
import com.jalvilin.foldcity.utils.location.LocationService;

import java.util.ArrayList;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static ACache aCache;
    /**
     * The app's latest usable fix. Screens read it when they need the user's position.
     */
    public static LatLng mLatLng;
    public LocationService locationService;
    /**
     * Shop photos picked on the create-store screen, and how many it allows.
     */
    public ArrayList<String> checkedList = new ArrayList<>();
    public int default_checked_counts = 9;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static ACache getACache() {
        return aCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        aCache = new ACache(this);
        String lat = aCache.getAsString("lat");
        String lng = aCache.getAsString("lng");
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            mLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        }
        locationService = new LocationService(getApplicationContext());
        // Registered before any screen's listener, so every fix reaches mLatLng first.
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only a GPS (61), network (161) or offline (66) fix is a position.
                if (location != null && (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66)) {
                    mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
            }
        });
        locationService.start();
    }

    public void setDefault_checked_counts(int default_checked_counts) {
        this.default_checked_counts = default_checked_counts;
    }
}
