package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK (not served): what the user may do on the map. No compass is drawn.
 */
public class UiSettings {
    boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
