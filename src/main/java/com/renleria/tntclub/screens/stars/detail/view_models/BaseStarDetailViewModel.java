package com.renleria.tntclub.screens.stars.detail.view_models;

import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A row of a star's page. A row of its own kind has a view type numbered after the feed types.
 */
public abstract class BaseStarDetailViewModel {
    private final String id;
    private final StarDetailViewTypes type;

    public BaseStarDetailViewModel(String id, StarDetailViewTypes type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getViewType() {
        return FeedViewModelType.values().length + type.ordinal();
    }
}
