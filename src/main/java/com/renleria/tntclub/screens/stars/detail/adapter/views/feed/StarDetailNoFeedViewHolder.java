package com.renleria.tntclub.screens.stars.detail.adapter.views.feed;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** Shown in place of the star's feed when it has no posts. */
public class StarDetailNoFeedViewHolder extends BaseViewHolder<Object> {
    public StarDetailNoFeedViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_no_feed_view_holder);
    }
}
