/*
 * Masks a six-digit pay password. The EditText's own length filter caps the text, and onDraw
 * paints a row of outlined boxes with a filled dot for each typed character, in place of the
 * normal text. onTextChanged hands the full entry to the single listener set through
 * setComparePassword. Because super.onDraw is never called, the typed characters themselves never
 * reach the screen.
 */
package com.jalvilin.foldcity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The pay-password entry: six boxes, a dot in each box that holds a digit. The digits themselves
 * are never drawn. inputFinished fires when the sixth digit is typed.
 */
public class PayPsdInputView extends EditText {
    /**
     * Both the text limit and the box count: onDraw splits the width into this many equal cells.
     */
    private static final int LENGTH = 6;
    /**
     * Shared by all boxes and dots. onDraw sets style and colour before each shape, so nothing
     * carries over from the previous one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onPasswordListener listener;

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String psd);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Extra characters, pasted or typed, are cut, so length() in onDraw never exceeds the box
        // count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
    }

    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    public void cleanPsd() {
        // Clearing shortens the text, so onTextChanged does not call inputFinished.
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Requiring growth keeps deletions and same-length replacements from refiring. Typing the
        // sixth digit gives length 6, lengthBefore 0 and lengthAfter 1, so it fires.
        if (text.length() == LENGTH && lengthAfter > lengthBefore && listener != null) {
            listener.inputFinished(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 300px-wide view the boxes are 50px. Box i spans i*50 to (i+1)*50-1, and the -1
        // keeps the right and bottom strokes inside the view.
        float box = (float) getWidth() / LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(i * box, 0, (i + 1) * box - 1, getHeight() - 1, paint);
            // A dot of radius box/8 is centred in each cell below the text length. With three
            // characters typed, cells 0 to 2 get a dot.
            if (i < length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, paint);
            }
        }
    }
}
