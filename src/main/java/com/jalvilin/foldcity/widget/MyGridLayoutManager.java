package com.jalvilin.foldcity.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid inside a list row: all its rows show, and it does not scroll itself.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
