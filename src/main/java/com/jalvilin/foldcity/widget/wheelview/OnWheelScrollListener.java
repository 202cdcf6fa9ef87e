package com.jalvilin.foldcity.widget.wheelview;

/**
 * Told when a wheel starts turning and when it has settled on a row.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
