package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK (not served): an icon for the map. Nothing is drawn, so it holds
 * nothing.
 */
public class BitmapDescriptor {
}
