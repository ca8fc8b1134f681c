/*
 * Supplies the episodes section title for the shared header layout. The show-more control appears
 * only when the bound model's isShowMore flag is set. A click posts a new
 * OnShowMoreEpisodesClickEvent, which ProjectDetailActivity turns into opening the episodes list.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailEvents;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailEpisodesHeaderModel;
import com.renleria.tntclub.utils.TextUtils;

public class ProjectEpisodesHeaderViewHolder extends ProjectHeaderViewHolder<ProjectDetailEpisodesHeaderModel> {
    public ProjectEpisodesHeaderViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    boolean showMore() {
        return model.isShowMore();
    }

    @Override
    Object getEvent() {
        return new ProjectDetailEvents.OnShowMoreEpisodesClickEvent();
    }

    @Override
    protected String getTitle() {
        return TextUtils.getString(R.string.project_detail_episodes);
    }
}
