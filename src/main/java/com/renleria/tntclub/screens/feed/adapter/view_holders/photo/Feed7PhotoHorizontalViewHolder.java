/*
 * Seven-photo horizontal feed row on FeedBasePhotoViewHolder: after the base bind runs, it shows a
 * "+N" label with a shadow overlay when the post has more photos than the seven displayed and
 * hides both otherwise. Only the first image view is listed for resizing.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;

import java.util.ArrayList;

public class Feed7PhotoHorizontalViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.more_photo_text_view)
    TextView morePhotoTextView;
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
    @BindView(R.id.seven_photo)
    ImageView sevenPhoto;
    @BindView(R.id.shadow_view)
    View shadowView;

    private ImageView[] imageViews = {
            firstPhoto,
            secondPhoto,
            thirdPhoto,
            fourthPhoto,
            fivePhoto,
            sixPhoto,
            sevenPhoto
    };

    private ArrayList<ImageView> imageViewsToResize = new ArrayList<>();

    public Feed7PhotoHorizontalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_7_photo_horizontal_view_holder, feedGlideHelper, forStars);

        imageViewsToResize.add(firstPhoto);
    }

    @Override
    public final void bind(BaseFeedViewModel object) {
        super.bind(object);

        // Number of photos beyond the seven shown
        int additionalCount;

        // A count sent by the API wins; only when it is absent is the overflow worked out from the
        // attachments array.
        if (object.getApiPost().getAdditionalAttachmentsCount() != null) {
            additionalCount = object.getApiPost().getAdditionalAttachmentsCount();
        } else {
            // Example: 10 attachments give 10 - 7 = 3, shown as "+3"; with 7 or fewer attachments
            // the result is zero or negative.
            additionalCount = object.getApiPost().getAttachments().length - 7;
        }

        // Zero and negative counts both take the hidden branch, so a recycled row that earlier
        // showed a label loses it here.
        if (additionalCount > 0) {

            morePhotoTextView.setText("+" + additionalCount);
            morePhotoTextView.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);

        } else {

            // GONE rather than INVISIBLE, so the label and shadow take no layout space when
            // hidden.
            morePhotoTextView.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);

        }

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
