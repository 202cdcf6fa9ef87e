/*
 * Shows a rating as five five-pointed stars side by side. The first round(rating) stars are filled
 * orange and the rest light grey. setStarRating clamps and stores the value, then invalidates.
 * onDraw rebuilds one reused Path per star on every draw.
 */
package com.jalvilin.foldcity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A read-only rating: five stars, the first ones filled up to the rating (0 to 5).
 */
public class StarView extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarRating(float rating) {
        // The value is clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star's square cell is as large as both the height and a fifth of the width allow.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int point = 0; point < 10; point++) {
                // The ten vertices sit 36 degrees apart, starting straight up at -90 degrees. Even
                // vertices are tips at radius size/2; odd ones are inner corners at size/5.
                double angle = Math.PI * point / 5 - Math.PI / 2;
                float r = point % 2 == 0 ? size / 2 : size / 5;
                float x = size * i + size / 2 + (float) (r * Math.cos(angle));
                float y = size / 2 + (float) (r * Math.sin(angle));
                if (point == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // Fractions round, so 3.5 fills four stars and 3.4 fills three.
            paint.setColor(i < Math.round(rating) ? Color.rgb(0xFF, 0xA8, 0x10) : Color.rgb(0xE5, 0xE5, 0xE5));
            canvas.drawPath(star, paint);
        }
    }
}
