/*
 * Custom view that draws a small accent-coloured triangle at its left edge, centred vertically and
 * pointing right. Its Path is built lazily in onDraw from the current height and cached until
 * onSizeChanged clears it.
 */
package com.renleria.tntclub.screens.tv_program.detail.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.renleria.thtclub.R;
import com.renleria.tntclub.utils.ViewUtils;

public class CurrentShowView extends View {

    @BindColor(R.color.color_accent) int colorAccent;

    /**
     * Both the triangle's width and half its height, in pixels converted from 4dp.
     */
    private int squareWidth = ViewUtils.dpToPx(4);

    private Path squarePath;

    private Paint paint;

    public CurrentShowView(Context context) {
        super(context);
        init();
    }

    public CurrentShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurrentShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        // Binding must come before setColor, because ButterKnife is what loads colorAccent; before
        // that the int is still 0.
        ButterKnife.bind(this, this);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorAccent);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the cache forces the next onDraw to rebuild the path for the new height.
        squarePath = null;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (squarePath == null) {
            float middleVerticalY = (float)getHeight() / 2;
            squarePath = new Path();
            // For example, with height 40 and squareWidth 8, the corners are (0,12), (8,20) and
            // (0,28).
            squarePath.lineTo(0, middleVerticalY - squareWidth);
            squarePath.lineTo(squareWidth,middleVerticalY);
            squarePath.lineTo(0, middleVerticalY + squareWidth);
            squarePath.lineTo(0, middleVerticalY - squareWidth);
            squarePath.close();
        }
        canvas.drawPath(squarePath, paint);
    }
}
