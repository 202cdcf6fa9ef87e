package com.baidu.mapapi.search.route;

/**
 * Stand-in for the map SDK's search services (not served): one walking route found.
 */
public class WalkingRouteLine {
    private final int duration;

    WalkingRouteLine(int duration) {
        this.duration = duration;
    }

    /**
     * Seconds the route takes.
     */
    public int getDuration() {
        return duration;
    }
}
