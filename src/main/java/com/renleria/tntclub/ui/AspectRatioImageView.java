/*
 * Lets an image view take its height from its measured width. After the normal measure pass, a
 * positive ratio replaces the measured height with width divided by ratio. setAspectRatio asks for
 * a new layout, so a change takes effect on the next pass.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose height follows its width by an aspect ratio (width / height); 0 leaves it as laid out. */
public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Width divided by height. 0 or any negative value keeps the height the superclass measured.
     */
    private float aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // Example: a width of 300 px with ratio 1.5 gives height 200, and ratio 0.75 gives
            // 400. The height spec is not consulted, so the result can exceed it.
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        }
    }
}
