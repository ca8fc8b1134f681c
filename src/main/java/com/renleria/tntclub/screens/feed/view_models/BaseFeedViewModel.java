package com.renleria.tntclub.screens.feed.view_models;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import java.util.ArrayList;

/**
 * One row of a feed list: its type, a string id unique in the list (the adapters map it to a
 * stable item id), the post it renders and the images to load for it (null when it has none).
 */
public class BaseFeedViewModel {

    private final FeedViewModelType viewModelType;
    private final String id;
    private MainFeedPost apiPost;
    private ArrayList<FeedImageModel> feedImageModels;
    private boolean pixelAwaiting = true;

    public BaseFeedViewModel(FeedViewModelType viewModelType, Object id, MainFeedPost apiPost) {
        this.viewModelType = viewModelType;
        this.id = id == null ? null : String.valueOf(id);
        this.apiPost = apiPost;
    }

    public FeedViewModelType getViewModelType() {
        return viewModelType;
    }

    public String getId() {
        return id;
    }

    public MainFeedPost getApiPost() {
        return apiPost;
    }

    public void setApiPost(MainFeedPost apiPost) {
        this.apiPost = apiPost;
    }

    public ArrayList<FeedImageModel> getFeedImageModels() {
        return feedImageModels;
    }

    public void setFeedImageModels(ArrayList<FeedImageModel> feedImageModels) {
        this.feedImageModels = feedImageModels;
    }

    /**
     * Whether the post's view pixel is still to be sent for this row.
     */
    public boolean isPixelAwaiting() {
        return pixelAwaiting;
    }

    public void setPixelAwaiting(boolean pixelAwaiting) {
        this.pixelAwaiting = pixelAwaiting;
    }
}
