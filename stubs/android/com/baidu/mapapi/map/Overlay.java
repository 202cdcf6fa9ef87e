package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK (not served): a thing put on the map.
 */
public abstract class Overlay {
}
