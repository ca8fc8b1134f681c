/*
 * Header row for the seasons section of a project detail list: it shows the seasons title, always
 * reports show-more as true and yields an OnShowMoreSeasonsClickEvent as its event object.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailEvents;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailSeasonsHeaderModel;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;

public class ProjectSeasonsHeaderViewHolder extends ProjectHeaderViewHolder<ProjectDetailSeasonsHeaderModel> {

    public ProjectSeasonsHeaderViewHolder(ViewGroup parent) {
        super(parent);
        // Only vertical padding is set: 6 dp top and bottom, converted to pixels, while left and
        // right become 0.
        textLayout.setPadding(0, ViewUtils.dpToPx(6), 0, ViewUtils.dpToPx(6));
    }

    @Override
    protected String getTitle() {
        return TextUtils.getString(R.string.project_detail_seasons);
    }

    @Override
    Object getEvent() {
        return new ProjectDetailEvents.OnShowMoreSeasonsClickEvent();
    }

    @Override
    boolean showMore() {
        return true;
    }
}
