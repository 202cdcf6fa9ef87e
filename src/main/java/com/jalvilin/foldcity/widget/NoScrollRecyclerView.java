package com.jalvilin.foldcity.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list laid out to its whole height, for use inside a scroll view: it does not scroll itself.
 * With setNoTochEvent(true) it also ignores touches.
 */
public class NoScrollRecyclerView extends RecyclerView {
    private boolean noTouchEvent;

    public NoScrollRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public void setNoTochEvent(boolean noTouchEvent) {
        this.noTouchEvent = noTouchEvent;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !noTouchEvent && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noTouchEvent && super.onTouchEvent(event);
    }
}
