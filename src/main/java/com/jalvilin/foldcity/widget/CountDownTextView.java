package com.jalvilin.foldcity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "send code" button. A tap starts a 60 s countdown, unless the screen's click handler resets
 * it (the number was refused); while it counts the button is disabled and shows the seconds left.
 */
public class CountDownTextView extends TextView {
    private static final int SECONDS = 60;
    private int secondsLeft;
    private boolean resetDuringClick;
    private CharSequence label;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 1) {
                reset();
            } else {
                secondsLeft--;
                setText(secondsLeft + "s");
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        resetDuringClick = false;
        boolean handled = super.performClick();
        if (!resetDuringClick) {
            start();
        }
        return handled;
    }

    /**
     * Starts the countdown; does nothing while one runs.
     */
    public void start() {
        if (secondsLeft > 0) {
            return;
        }
        label = getText();
        secondsLeft = SECONDS;
        setEnabled(false);
        setText(secondsLeft + "s");
        postDelayed(tick, 1000);
    }

    /**
     * Stops the countdown and enables the button again with its label.
     */
    public void reset() {
        resetDuringClick = true;
        removeCallbacks(tick);
        setEnabled(true);
        if (secondsLeft > 0) {
            setText(label);
        }
        secondsLeft = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
