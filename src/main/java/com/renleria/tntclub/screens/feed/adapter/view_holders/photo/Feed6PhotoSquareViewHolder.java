/*
 * Six-photo square feed row: it gives FeedBasePhotoViewHolder its layout, Glide helper and stars
 * flag and exposes six image views; its six fields are assigned and cleared by
 * Feed6PhotoSquareViewHolder_ViewBinding.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed6PhotoSquareViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;
    @BindView(R.id.third_photo)
    ImageView thirdPhoto;
    @BindView(R.id.fourth_photo)
    ImageView fourthPhoto;
    @BindView(R.id.five_photo)
    ImageView fivePhoto;
    @BindView(R.id.six_photo)
    ImageView sixPhoto;

    /**
     * Initialized after the superclass constructor, so it holds the references the six fields have
     * at that moment, in first-to-sixth order.
     */
    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto,
            fourthPhoto,
            fivePhoto,
            sixPhoto
    };

    public Feed6PhotoSquareViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_6_photo_square_view_holder, feedGlideHelper, forStars);
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }
}
