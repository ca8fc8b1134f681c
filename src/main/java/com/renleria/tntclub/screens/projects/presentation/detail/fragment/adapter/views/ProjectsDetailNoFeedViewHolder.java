package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** Shown in place of the project's feed when it has no posts. */
public class ProjectsDetailNoFeedViewHolder extends BaseViewHolder<Object> {
    public ProjectsDetailNoFeedViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_no_feed_view_holder);
    }
}
