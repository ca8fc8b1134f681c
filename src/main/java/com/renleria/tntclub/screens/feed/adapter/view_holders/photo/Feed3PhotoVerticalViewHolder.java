/*
 * Three-photo vertical feed row: it hands its layout, Glide helper and stars flag to
 * FeedBasePhotoViewHolder and exposes its three image views in first-to-third order, with no
 * resize list override.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed3PhotoVerticalViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;
    @BindView(R.id.third_photo)
    ImageView thirdPhoto;

    /**
     * getImageViews returns this array itself, so its element order is exactly the order callers
     * receive.
     */
    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto
    };

    public Feed3PhotoVerticalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_3_photo_vertical_view_holder, feedGlideHelper, forStars);
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }
}
