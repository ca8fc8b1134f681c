package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed4PhotoVerticalViewHolder extends FeedBasePhotoViewHolder {

    @BindView
    ImageView firstPhoto;
    @BindView
    ImageView secondPhoto;
    @BindView
    ImageView thirdPhoto;
    @BindView
    ImageView fourthPhoto;

    /**
     * Holds the four views in display order. Field initializers run after super() returns, so the
     * bound values are captured. There is no resize list override here.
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
