/*
 * Row model for the episodes section title, and every instance shares one fixed id. The isShowMore
 * flag is false until set, and it decides whether ProjectEpisodesHeaderViewHolder shows the
 * show-more control.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;

public final class ProjectDetailEpisodesHeaderModel extends ProjectDetailViewModel {
    private static final String ID = "ProjectDetailEpisodesHeaderModel";

    private boolean isShowMore;

    public ProjectDetailEpisodesHeaderModel() {
        super(ID, ProjectDetailViewTypes.EPISODES_HEADER);
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
