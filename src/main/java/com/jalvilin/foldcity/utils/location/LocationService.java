/*
 * Wraps one Baidu LocationClient. Listeners are added and removed, and start, restart and stop
 * pass straight through to that client.
 */
package com.jalvilin.foldcity.utils.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * The app's one location client, shared by every screen: stopping it stops it for all.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    /**
     * Returns false without registering when the listener is null, and true once it has been
     * added.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        client.start();
    }

    public void restart() {
        client.restart();
    }

    public void stop() {
        client.stop();
    }
}
