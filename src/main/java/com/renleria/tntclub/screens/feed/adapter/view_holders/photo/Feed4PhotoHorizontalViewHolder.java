/*
 * Four-photo horizontal feed row built on FeedBasePhotoViewHolder: it exposes four image views and
 * marks only the first for resizing, the same pattern as the three-photo horizontal row.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

import java.util.ArrayList;

public class Feed4PhotoHorizontalViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;
    @BindView(R.id.third_photo)
    ImageView thirdPhoto;
    @BindView(R.id.fourth_photo)
    ImageView fourthPhoto;

    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto,
            fourthPhoto
    };

    /**
     * Starts empty; the constructor adds firstPhoto once the superclass constructor and field
     * initializers have run, leaving the other three views out of the resize list.
     */
    private ArrayList<ImageView> imageViewsToResize = new ArrayList<>();

    public Feed4PhotoHorizontalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_4_photo_horizontal_view_holder, feedGlideHelper, forStars);

        imageViewsToResize.add(firstPhoto);
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }

    @Override
    public ArrayList<ImageView> getImageViewsToResize() {
        return imageViewsToResize;
    }
}
