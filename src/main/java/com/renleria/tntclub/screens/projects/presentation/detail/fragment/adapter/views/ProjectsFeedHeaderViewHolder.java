/*
 * Supplies the feed section title for the shared header layout. With showMore fixed to false, the
 * show-more control is never visible, so the null event is never posted.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.utils.TextUtils;

/** The title above the project's feed. */
public class ProjectsFeedHeaderViewHolder extends ProjectHeaderViewHolder<Object> {
    public ProjectsFeedHeaderViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    boolean showMore() {
        return false;
    }

    @Override
    Object getEvent() {
        return null;
    }

    @Override
    protected String getTitle() {
        return TextUtils.getString(R.string.project_detail_feed);
    }
}
