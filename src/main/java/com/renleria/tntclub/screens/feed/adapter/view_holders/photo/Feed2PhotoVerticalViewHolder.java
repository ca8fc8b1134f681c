/*
 * Two-photo vertical feed row that gives FeedBasePhotoViewHolder its layout, Glide helper and
 * stars flag, exposes both image views in order, and lists both for resizing.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class Feed2PhotoVerticalViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;

    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto
    };

    /**
     * Copied from the array right after it is built, so both hold the same two references; because
     * it is a separate ArrayList, adding to or removing from it leaves getImageViews unchanged.
     */
    private ArrayList<ImageView> imageViewsToResize = new ArrayList<>(Arrays.asList(imageViews));

    public Feed2PhotoVerticalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_2_photo_vertical_view_holder, feedGlideHelper, forStars);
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
