/*
 * Pager whose user swiping can be switched off: while the flag is false, both touch hooks return
 * false, so drags are neither intercepted nor handled. Programmatic page changes still work.
 */
package com.renleria.tntclub.screens.tab_fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeableViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes normally until setCanSwipe(false) is called.
     */
    private boolean canSwipe = true;

    public SwipeableViewPager(Context context) {
        super(context);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return canSwipe && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return canSwipe && super.onTouchEvent(event);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }
}
