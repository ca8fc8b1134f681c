package com.renleria.tntclub.screens.web;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The web page's pull-to-refresh. A page of a given aspect ratio gets its height from the width
 * (height = width / ratio); with no ratio it takes the height it is given.
 */
public class DesiredHeightSwipeRefreshLayout extends SwipeRefreshLayout {

    private float aspectRatio;

    public DesiredHeightSwipeRefreshLayout(Context context) {
        super(context);
    }

    public DesiredHeightSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
