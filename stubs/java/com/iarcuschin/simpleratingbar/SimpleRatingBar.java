// Stand-in for the SimpleRatingBar library (not the library), written from the app's calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Five squares, filled up to the rating. */
public class SimpleRatingBar extends View {

    private static final int STARS = 5;

    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The star count and colours are fixed here and no XML attributes are read, whereas the
     * library takes both from its attributes.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        filled.setColor(0xFFFFB300);
        empty.setColor(0xFFBDBDBD);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        float side = Math.min(cell, getHeight()) * 0.8f;
        float top = (getHeight() - side) / 2;
        for (int i = 0; i < STARS; i++) {
            float left = cell * i + (cell - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, empty);
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.drawRect(left, top, left + side * part, top + side, filled);
            }
        }
    }
}
