package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;

/** A row of the star's feed; it keeps the feed row's own view type. */
public final class StarDetailFeedPostModel extends BaseStarDetailViewModel {
    private final BaseFeedViewModel viewModel;

    public StarDetailFeedPostModel(BaseFeedViewModel viewModel) {
        super(viewModel.getId(), null);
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
