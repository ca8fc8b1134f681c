/*
 * Models the persons header row of the project detail list, with a show-more flag that callers set
 * and read. Its id is a constant string, so every instance reports the same id.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;

public final class ProjectDetailPersonsHeaderModel extends ProjectDetailViewModel {
    private static final String ID = "ProjectDetailPersonsHeaderModel";

    private boolean isShowMore;

    public ProjectDetailPersonsHeaderModel() {
        // The view type passed here decides which row layout the list uses for this model.
        super(ID, ProjectDetailViewTypes.PERSONS_FOOTER);
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
