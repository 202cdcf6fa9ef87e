package com.baidu.mapapi.search.route;

/**
 * Stand-in for the map SDK's search services (not served): one driving route found.
 */
public class DrivingRouteLine {
    private final int duration;

    DrivingRouteLine(int duration) {
        this.duration = duration;
    }

    /**
     * Seconds the route takes.
     */
    public int getDuration() {
        return duration;
    }
}
