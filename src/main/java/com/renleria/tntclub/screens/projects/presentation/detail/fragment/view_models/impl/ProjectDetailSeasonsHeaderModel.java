/*
 * Models the seasons header row of the project detail list. It uses a constant id shared by every
 * instance and the SEASONS_FOOTER view type, and holds a show-more flag set from outside.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;

public final class ProjectDetailSeasonsHeaderModel extends ProjectDetailViewModel {
    private static final String ID = "ProjectDetailSeasonsHeaderModel";

    private boolean isShowMore;

    public ProjectDetailSeasonsHeaderModel() {
        super(ID, ProjectDetailViewTypes.SEASONS_FOOTER);
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
