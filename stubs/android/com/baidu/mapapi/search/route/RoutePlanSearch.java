package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the map SDK's route search (not served): with no road data, a route is the straight
 * line between its ends, and it takes that distance at 1.2 m/s on foot or 8 m/s (about 30 km/h) by
 * car. Replies come later, on the main thread.
 */
public class RoutePlanSearch {
    private static final double WALKING_METERS_PER_SECOND = 1.2;
    private static final double DRIVING_METERS_PER_SECOND = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        reply(option.from, option.to, DRIVING_METERS_PER_SECOND, true);
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        reply(option.from, option.to, WALKING_METERS_PER_SECOND, false);
        return true;
    }

    private void reply(PlanNode from, PlanNode to, double metersPerSecond, final boolean driving) {
        float[] meters = new float[1];
        Location.distanceBetween(from.location.latitude, from.location.longitude, to.location.latitude, to.location.longitude, meters);
        final int seconds = (int) Math.round(meters[0] / metersPerSecond);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (driving) {
                    listener.onGetDrivingRouteResult(new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(seconds))));
                } else {
                    listener.onGetWalkingRouteResult(new WalkingRouteResult(Collections.singletonList(new WalkingRouteLine(seconds))));
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
