package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.BaseProjectDetailViewModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;

/**
 * A project detail row of its own kind (not a feed post): its view type is numbered after the feed
 * types.
 */
public class ProjectDetailViewModel extends BaseProjectDetailViewModel {
    private final ProjectDetailViewTypes type;

    public ProjectDetailViewModel(String id, ProjectDetailViewTypes type) {
        super(id);
        this.type = type;
    }

    @Override
    public int getViewType() {
        return FeedViewModelType.values().length + type.ordinal();
    }
}
