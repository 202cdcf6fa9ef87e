package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK (not served): a blank map with no tiles. Its children are plain dots
 * placed by their distance from the centre: a blue one for the user's own position and a red,
 * clickable one per marker, described by the marker's title. A drag moves the centre.
 */
public class MapView extends ViewGroup {
    private static final int DOT_DP = 16;

    private final BaiduMap map = new BaiduMap(this);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * No scale bar is drawn.
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * No zoom buttons are drawn.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /**
     * Puts one dot per shown thing: the user's position first, then the markers in the order they
     * were added.
     */
    void showState() {
        removeAllViews();
        MyLocationData location = map.shownLocation();
        if (location != null) {
            addDot(new LatLng(location.latitude, location.longitude), Color.BLUE);
        }
        for (final Marker marker : map.markers) {
            View dot = addDot(marker.options.position, Color.RED);
            dot.setContentDescription(marker.options.title);
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onMarkerTapped(marker);
                }
            });
        }
    }

    private View addDot(LatLng position, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        View dot = new View(getContext());
        dot.setBackground(shape);
        dot.setTag(position);
        addView(dot);
        return dot;
    }

    /**
     * Degrees of latitude or longitude one pixel covers at the current zoom (256 px tiles).
     */
    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.getMapStatus().zoom));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.makeMeasureSpec(dotSize(), MeasureSpec.EXACTLY);
        measureChildren(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LatLng centre = map.getMapStatus().target;
        double scale = degreesPerPixel();
        int half = dotSize() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            LatLng position = (LatLng) dot.getTag();
            int x = (r - l) / 2 + (int) Math.round((position.longitude - centre.longitude) / scale);
            int y = (b - t) / 2 - (int) Math.round((position.latitude - centre.latitude) / scale);
            dot.layout(x - half, y - half, x + half, y + half);
        }
    }

    private int dotSize() {
        return Math.round(DOT_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * A drag moves the centre against the finger, as on a real map, unless gestures are off.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.getUiSettings().gesturesEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            double scale = degreesPerPixel();
            LatLng centre = map.getMapStatus().target;
            map.moveTo(new LatLng(centre.latitude + (event.getY() - downY) * scale,
                    centre.longitude - (event.getX() - downX) * scale), map.getMapStatus().zoom);
        }
        return true;
    }
}
