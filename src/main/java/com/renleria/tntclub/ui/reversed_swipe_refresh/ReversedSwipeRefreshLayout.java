package com.renleria.tntclub.ui.reversed_swipe_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A swipe-to-refresh layout for content read from its end (the post detail with its newest
 * comments last): the pull starts only once the content can't scroll further down.
 */
public class ReversedSwipeRefreshLayout extends SwipeRefreshLayout {

    public ReversedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ReversedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        View child = getChildCount() > 1 ? getChildAt(1) : null;
        return child != null && child.canScrollVertically(1);
    }
}
