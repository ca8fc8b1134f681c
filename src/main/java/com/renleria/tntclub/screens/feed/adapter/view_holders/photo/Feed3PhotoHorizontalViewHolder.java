/*
 * Three-photo horizontal feed row for FeedBasePhotoViewHolder: it exposes three image views and,
 * unlike the three-photo vertical row, reports only the first of them as needing a resize.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;

import java.util.ArrayList;

public class Feed3PhotoHorizontalViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.first_photo)
    ImageView firstPhoto;
    @BindView(R.id.second_photo)
    ImageView secondPhoto;
    @BindView(R.id.third_photo)
    ImageView thirdPhoto;

    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto
    };

    private ArrayList<ImageView> imageViewsToResize = new ArrayList<>();

    public Feed3PhotoHorizontalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_3_photo_horizontal_view_holder, feedGlideHelper, forStars);

        // Runs after the superclass constructor and the field initializers, so it adds whatever
        // reference firstPhoto holds by then; the second and third views stay out of the resize
        // list.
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
