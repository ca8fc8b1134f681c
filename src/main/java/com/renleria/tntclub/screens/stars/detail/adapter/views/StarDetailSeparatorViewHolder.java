package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** A gap between the sections of a star's page. */
public class StarDetailSeparatorViewHolder extends BaseViewHolder<Object> {
    public StarDetailSeparatorViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_separator_view_holder);
    }
}
