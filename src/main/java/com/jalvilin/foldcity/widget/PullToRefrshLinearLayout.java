/*
 * Turns vertical drags into pull-to-refresh for a LinearLayout, using a header and a footer
 * TextView as indicators. onInterceptTouchEvent measures each move against the down position. Once
 * the drag passes the threshold and no child can scroll further that way, it shows the matching
 * indicator, calls its listener once and takes over the gesture. The indicator's visibility is the
 * only refresh state. While it shows, further pulls that way do nothing until the caller invokes
 * the matching complete method.
 */
package com.jalvilin.foldcity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvilin.foldcity.R;

/**
 * A vertical layout that refreshes on a pull: pulling down while nothing inside can scroll up shows
 * the header and calls the header listener; pulling up while nothing can scroll down shows the
 * footer and calls the footer listener. Each indicator stays until its complete call.
 */
public class PullToRefrshLinearLayout extends LinearLayout {
    private final TextView header;
    private final TextView footer;
    /**
     * The threshold in pixels is 60dp times the density, e.g. 180px at density 3.
     */
    private final float pull;
    /**
     * Y of the last ACTION_DOWN, the reference that every move is measured from.
     */
    private float downY;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefrshLinearLayout view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefrshLinearLayout view);
    }

    public PullToRefrshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pull = 60 * getResources().getDisplayMetrics().density;
        header = indicator(R.string.正在刷新);
        footer = indicator(R.string.正在加载);
    }

    private TextView indicator(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        // Starts hidden. GONE both hides it and marks that no refresh is running in that
        // direction.
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs once the XML children exist, so the header lands before all of them and the
        // footer after all of them.
        addView(header, 0);
        addView(footer);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    /**
     * Hiding the header re-arms the pull-down check in onInterceptTouchEvent.
     */
    public void onHeaderRefreshComplete() {
        header.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            // A positive dy is a downward drag, and canScroll(-1) false means no child can move
            // further up. Example: down at 100 and a move to 300 with a 180px threshold gives dy
            // 200, which triggers.
            if (dy > pull && !canScroll(-1) && header.getVisibility() == GONE) {
                header.setVisibility(VISIBLE);
                if (headerListener != null) {
                    headerListener.onHeaderRefresh(this);
                }
                // Returning true takes the rest of the gesture from the children, and later events
                // go to onTouchEvent.
                return true;
            }
            // This mirrors the header case: an upward drag past the threshold while no child can
            // scroll further down.
            if (dy < -pull && !canScroll(1) && footer.getVisibility() == GONE) {
                footer.setVisibility(VISIBLE);
                if (footerListener != null) {
                    footerListener.onFooterRefresh(this);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaching the layout itself is consumed so the intercepted gesture keeps
        // arriving here; nothing is done with it.
        return true;
    }

    /**
     * Returns true if any direct child can scroll in the direction (negative is up, positive is
     * down). With no children it returns false, so any pull past the threshold triggers.
     */
    private boolean canScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }
}
