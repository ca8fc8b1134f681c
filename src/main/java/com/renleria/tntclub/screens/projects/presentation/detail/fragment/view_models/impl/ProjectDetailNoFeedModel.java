package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;

/** Shown in place of the feed when the project has no posts. */
public final class ProjectDetailNoFeedModel extends ProjectDetailViewModel {
    public ProjectDetailNoFeedModel() {
        super("ProjectDetailNoFeedModel", ProjectDetailViewTypes.NO_FEED);
    }
}
