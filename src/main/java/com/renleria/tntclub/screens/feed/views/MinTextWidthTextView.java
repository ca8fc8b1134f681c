/*
 * Sets a minimum width equal to the drawn width of "100.00%" with this view's paint, so that
 * shorter percentage texts keep the width steady.
 */
package com.renleria.tntclub.screens.feed.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MinTextWidthTextView extends AppCompatTextView {
    public MinTextWidthTextView(Context context) {
        super(context);
        init();
    }

    public MinTextWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MinTextWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Rect bounds = new Rect();
        // Measured once, at construction, with the text size the paint has then; a later
        // `setTextSize` does not update the minimum width.
        getPaint().getTextBounds("100.00%", 0, 7, bounds);
        setMinWidth(bounds.width());
    }
}
