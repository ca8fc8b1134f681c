/*
 * Binds TabFragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.renleria.tntclub.screens.tab_fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.TntToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TabFragment_ViewBinding implements Unbinder {
    private TabFragment target;

    public TabFragment_ViewBinding(TabFragment target, View source) {
        this.target = target;
        // findRequiredView throws an exception naming the field when the id is missing, and
        // castView checks the view's type.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", TntToolbar.class);
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", SwipeableViewPager.class);
        target.appBar = Utils.castView(Utils.findRequiredView(source, R.id.tabFragmentAppBar, "field 'appBar'"), R.id.tabFragmentAppBar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        TabFragment target = this.target;
        // A second unbind call throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after release. Code that reads
        // them afterwards, such as getCurrentFragment with its null check, must allow for null.
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.appBar = null;
    }
}
