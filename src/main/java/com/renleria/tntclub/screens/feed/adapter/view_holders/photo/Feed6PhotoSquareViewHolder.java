package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

public class Feed6PhotoSquareViewHolder extends FeedBasePhotoViewHolder {

    @BindView
    ImageView firstPhoto;
    @BindView
    ImageView secondPhoto;
    @BindView
    ImageView thirdPhoto;
    @BindView
    ImageView fourthPhoto;
    @BindView
    ImageView fivePhoto;
    @BindView
    ImageView sixPhoto;

    /**
     * Six views, taken after the super constructor has bound the fields. An explicit initializer
     * on those fields would reset them to null.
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
