package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK's client (no positioning device here). Each start() reports one
 * fix, later, on the main thread, to the listeners in the order they registered. The fix is built
 * from the settings foldcity.lat, foldcity.lng and foldcity.city (system properties).
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(BDLocation.TypeNetWorkLocation,
                    Double.parseDouble(System.getProperty("foldcity.lat", "22.543096")),
                    Double.parseDouble(System.getProperty("foldcity.lng", "114.057865")),
                    new Address(System.getProperty("foldcity.city", "深圳市"), "福田区", "深南大道", "6008号"));
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void restart() {
        start();
    }

    public void stop() {
        handler.removeCallbacks(report);
    }
}
