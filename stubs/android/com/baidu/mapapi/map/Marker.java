package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the map SDK (not served): a marker on the map, with what its options gave it.
 */
public class Marker extends Overlay {
    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }
}
