package com.renleria.tntclub.screens.feed.view_models.imp.photo;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;

/**
 * An image of a feed row: its id, the URL to load at the given size and the Glide request that
 * loads it.
 */
public class FeedPhotoImageModel implements FeedImageModel {

    private final String imageId;
    private final String imageUrl;
    private final int[] size;
    private final float aspectRatio;
    private final RequestBuilder requestBuilder;

    public FeedPhotoImageModel(String imageId, String imageUrl, int[] size, float aspectRatio, RequestBuilder requestBuilder) {
        this.imageId = imageId;
        this.imageUrl = imageUrl;
        this.size = size;
        this.aspectRatio = aspectRatio;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public RequestBuilder getGlideRequestBuilder() {
        return requestBuilder;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int[] getSize() {
        return size;
    }

    @Override
    public String getImageId() {
        return imageId;
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }
}
