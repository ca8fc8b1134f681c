/*
 * Contract for feed rows that show an image: a Glide request builder, source URL, size, image id
 * and aspect ratio.
 */
package com.renleria.tntclub.screens.feed.view_models;

import com.bumptech.glide.RequestBuilder;

public interface FeedImageModel {
    RequestBuilder getGlideRequestBuilder();
    String getImageUrl();
    int[] getSize();
    String getImageId();
    float getAspectRatio();
}
