package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK (not served): what describes a thing to put on the map.
 */
public abstract class OverlayOptions {
}
