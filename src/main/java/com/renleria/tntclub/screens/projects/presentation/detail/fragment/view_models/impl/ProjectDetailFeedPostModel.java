package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.BaseProjectDetailViewModel;

/**
 * A row of the project's feed; it keeps the feed row's own view type, so the feed's view holders
 * draw it.
 */
public final class ProjectDetailFeedPostModel extends BaseProjectDetailViewModel {
    private final BaseFeedViewModel viewModel;

    public ProjectDetailFeedPostModel(BaseFeedViewModel viewModel) {
        super(viewModel.getId());
        this.viewModel = viewModel;
    }

    public BaseFeedViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getViewType() {
        return viewModel.getViewModelType().ordinal();
    }
}
