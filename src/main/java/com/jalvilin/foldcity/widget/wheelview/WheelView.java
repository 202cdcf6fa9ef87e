/*
 * A text picker drawn entirely in onDraw from an ArrayWheelAdapter. Its state is currentItem plus
 * offset, the drag distance not yet turned into whole rows. onTouchEvent moves whole rows from
 * offset into currentItem as the drag passes each half row, and onDraw paints the rows around
 * currentItem shifted by offset. Scrolling listeners hear on finger down and again on lift or
 * cancel, when offset drops to zero so the wheel sits exactly on currentItem. A new adapter or a
 * set item also clears offset.
 */
package com.jalvilin.foldcity.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvilin.foldcity.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: five rows show, the middle one is the current item. A drag turns the wheel;
 * when the finger lifts it settles on the nearest row and tells its scrolling listeners.
 */
public class WheelView extends View {
    /**
     * onMeasure asks for this many row heights, and onDraw centres on the middle row.
     */
    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelScrollListener> listeners = new ArrayList<>();
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    /**
     * Pixels the rows are drawn shifted by. During a drag it stays within half a row, unless the
     * first or last item is already current.
     */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only its own delta.
     */
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A new adapter starts back at its first row.
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index, boolean animated) {
        // An index outside 0..count-1, or no adapter, leaves the wheel unchanged. Otherwise the
        // change shows at once with no offset.
        if (adapter != null && index >= 0 && index < adapter.getItemsCount()) {
            currentItem = index;
            offset = 0;
            invalidate();
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        listeners.add(listener);
    }

    private float rowHeight() {
        // Row height is twice the text size: 16sp at scaledDensity 2 gives 32px text and 64px
        // rows, so onMeasure prefers 320px.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes what the parent offers. Height prefers five rows, but an exact or smaller
        // limit from the parent wins.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float middle = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        // Two lines bracket the middle row and are drawn even with no adapter.
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, paint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, paint);
        if (adapter == null) {
            return;
        }
        // i runs from -3 to 3, one extra row beyond each edge so rows sliding in with the offset
        // are drawn. Indices off either end of the adapter are skipped.
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = currentItem + i;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                // Subtracting (descent+ascent)/2 centres the text vertically on middle + i*row +
                // offset.
                float y = middle + i * row + offset - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to pick, the wheel declines the gesture.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener listener : listeners) {
                    listener.onScrollingStarted(this);
                }
                // Returning true on down is what makes the following moves arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // With 64px rows, an offset of 40 rounds to one row, so currentItem 5 becomes 4
                // and offset becomes -24. Item 5 stays drawn at middle+40, so the index changes
                // without a jump. A downward drag moves to earlier items.
                int rows = Math.round(offset / rowHeight());
                // The index is clamped to the adapter's range. At an end the subtraction below is
                // zero, so offset keeps the whole drag.
                int index = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem - rows));
                offset -= (currentItem - index) * rowHeight();
                currentItem = index;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing offset settles the view on currentItem, the nearest row, before the
                // listeners read it.
                offset = 0;
                invalidate();
                for (OnWheelScrollListener listener : listeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return true;
        }
    }
}
