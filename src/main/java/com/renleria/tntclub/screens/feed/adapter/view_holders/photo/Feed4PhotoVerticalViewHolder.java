/*
 * Four-photo vertical feed row that hands its layout, Glide helper and stars flag to
 * FeedBasePhotoViewHolder and exposes four image views; it keeps no resize list of its own.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed4PhotoVerticalViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;
    @BindView(R.id.third_photo)
    ImageView thirdPhoto;
    @BindView(R.id.fourth_photo)
    ImageView fourthPhoto;

    /**
     * getImageViews returns this same array instance, not a copy, so any change a caller makes to
     * it is seen by the holder too.
     */
    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto,
            fourthPhoto
    };

    public Feed4PhotoVerticalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_4_photo_vertical_view_holder, feedGlideHelper, forStars);
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }

}
