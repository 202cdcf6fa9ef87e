package com.baidu.location;

/**
 * Stand-in for the location SDK (no positioning device here): what a screen subclasses to
 * receive fixes from {@link LocationClient}.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
