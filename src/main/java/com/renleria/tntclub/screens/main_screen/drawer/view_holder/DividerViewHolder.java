/*
 * Inflates the drawer's divider layout for a divider row and binds no model data of its own.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** A thin line between the drawer's blocks. */
public class DividerViewHolder extends BaseViewHolder<DrawerModel> {

    public DividerViewHolder(ViewGroup parent) {
        super(parent, R.layout.drawer_divider_view_holder);
    }
}
