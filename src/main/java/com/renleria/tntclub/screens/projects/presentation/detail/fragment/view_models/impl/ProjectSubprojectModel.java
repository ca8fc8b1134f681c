/*
 * Row model for one subcategory, identified as "subproject" plus its id. SubprojectViewHolder
 * reads the title and the aggregate flag from it. The divider shows only once showDivider, false
 * by default, has been set.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;
import com.renleria.tntclub.screens.video.domain.model.Subcategory;

/**
 * A child show of an aggregate project.
 */
public final class ProjectSubprojectModel extends ProjectDetailViewModel {
    private final Subcategory subcategory;
    private boolean showDivider;

    public ProjectSubprojectModel(Subcategory subcategory) {
        super("subproject" + subcategory.getId(), ProjectDetailViewTypes.SUBPROJECT);
        this.subcategory = subcategory;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
