/*
 * Shows a feed post's photos in a seven-image layout and adds a "+N" badge with a shadow when more
 * attachments exist than the seven views can show. Image loading, click events and Glide cleanup
 * come from the base holder, which reads the views through getImageViews, so the array order fixes
 * which attachment index each view receives.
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

public class Feed7PhotoVerticalViewHolder extends FeedBasePhotoViewHolder {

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
    @BindView(R.id.more_photo_text_view)
    TextView morePhotoTextView;

    /**
     * Field initializers run after the superclass constructor returns, so this array holds
     * whatever the bound fields contain at that moment; positions 0 to 6 are the attachment
     * indexes the base holder loads into each view.
     */
    private ImageView[] imageViews = new ImageView[]{firstPhoto, secondPhoto, thirdPhoto, fourthPhoto, fivePhoto,
            sixPhoto, sevenPhoto};

    public Feed7PhotoVerticalViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean fromDetail) {
        super(parent, R.layout.feed_7_photo_vertical_view_holder, feedGlideHelper, fromDetail);
    }

    @Override
    public final void bind(BaseFeedViewModel model) {
        super.bind(model);
        // Uses the post's extra-attachment count when it is set; when it is null, the count comes
        // from the array. For example, 10 attachments gives 10 - 7 = 3 and the badge reads "+3",
        // while 7 or fewer gives zero or less and hides the badge and shadow.
        int remains = model.getApiPost().getAdditionalAttachmentsCount() != null ? model.getApiPost()
                .getAdditionalAttachmentsCount() : model.getApiPost().getAttachments().length - 7;
        if (remains > 0) {
            morePhotoTextView.setText("+" + remains);
            morePhotoTextView.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
        } else {
            morePhotoTextView.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }

}
