/*
 * Five-photo horizontal feed row: FeedBasePhotoViewHolder receives the layout, Glide helper and
 * stars flag, and this class only names its five image views and returns them in order.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed5PhotoHorizontalViewHolder extends FeedBasePhotoViewHolder {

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

    /**
     * Built by field initializers that run once the superclass constructor has returned, so each
     * slot holds the field's value at that point.
     */
    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto,
            fourthPhoto,
            fivePhoto
    };

    public Feed5PhotoHorizontalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_5_photo_horizontal_view_holder, feedGlideHelper, forStars);
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }
}
