/*
 * Coordinator behavior that keeps the standard app-bar scrolling offset and also sets the
 * scrolling child's bottom padding. The padding equals the part of the app bar's scroll range not
 * yet scrolled away, and it is updated on every dependency change.
 */
package com.renleria.tntclub.screens.tab_fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ViewPagerScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public ViewPagerScrollingViewBehavior() {
    }

    public ViewPagerScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency seen is cached as an AppBarLayout; a dependency of another class
        // would throw ClassCastException here.
        if (appBarLayout == null)
            appBarLayout = (AppBarLayout) dependency;
        super.onDependentViewChanged(parent, child, dependency);

        AppBarLayout abl = appBarLayout;
        // getTop goes to zero or below as the bar collapses. For example, a range of 200 with top
        // -50 gives padding 150, and when fully collapsed a top of -200 gives 0.
        int paddingBottom = abl.getTotalScrollRange() + abl.getTop();
        final boolean updated = paddingBottom != child.getPaddingBottom();
        if (updated) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), paddingBottom);
            child.requestLayout();
        }

        // Returns true only when the padding actually changed.
        return updated;
    }

}
