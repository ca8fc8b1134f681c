/*
 * Four-photo square feed row: it supplies its layout, Glide helper and stars flag to
 * FeedBasePhotoViewHolder and returns its four image views from getImageViews.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed4PhotoSquareViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;
    @BindView(R.id.third_photo)
    ImageView thirdPhoto;
    @BindView(R.id.fourth_photo)
    ImageView fourthPhoto;

    /**
     * Package-private, unlike the private arrays in the sibling rows, so other classes in this
     * package can read or replace it directly.
     */
    ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto,
            fourthPhoto
    };

    public Feed4PhotoSquareViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_4_photo_square_view_holder, feedGlideHelper, forStars);
    }


    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }
}
