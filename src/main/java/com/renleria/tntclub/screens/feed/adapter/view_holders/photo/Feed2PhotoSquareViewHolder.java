/*
 * Two-photo square feed row: it passes its layout, Glide helper and stars flag to
 * FeedBasePhotoViewHolder and exposes its two image views; unlike the horizontal and vertical
 * two-photo rows it does not override getImageViewsToResize.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed2PhotoSquareViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;

    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto
    };

    public Feed2PhotoSquareViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_2_photo_square_view_holder, feedGlideHelper, forStars);
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }
}
