/*
 * Binds feed posts that show a single picture, plus an optional logo and duration label. For photo
 * posts the base holder loads the picture into the only image view and resizes its height. Video
 * posts, which the base holder skips, get a preview loaded here through a separate Glide request
 * set, and unbind clears both.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.ui.glide.GlideRequests;
import com.renleria.tntclub.utils.ViewUtils;

import java.util.ArrayList;

import com.renleria.tntclub.ui.glide.GlideApp;

public class FeedPhotoViewHolder extends FeedBasePhotoViewHolder {

    @BindView(R.id.image_view)
    ImageView firstImageView;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.tvMegafonDuration)
    TextView tvMegafonDuration;

    private ImageView[] imageViews;
    /**
     * The layout's own logo drawable, kept so that photo posts can show it again after a video
     * post replaced it with the video icon.
     */
    private Drawable megafonLogo;
    private GlideRequests requests = GlideApp.with(TntApp.getAppContext());

    private ArrayList<ImageView> imageViewsIndex = new ArrayList<>();

    public FeedPhotoViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean fromDetail) {
        super(parent, R.layout.feed_photo_view_holder, feedGlideHelper, fromDetail);
        // Built in the constructor after super, which requires the views to be bound by then;
        // logo.getDrawable below depends on that too.
        imageViews = new ImageView[]{firstImageView};
        // Listing the same view for resizing makes the base holder set its height from the image
        // size.
        imageViewsIndex.add(firstImageView);
        megafonLogo = logo.getDrawable();
    }

    @Override
    public final void unbind() {
        super.unbind();
        requests.clear(firstImageView);
    }

    @Override
    public final void bind(BaseFeedViewModel model) {
        super.bind(model);

        if (model.getApiPost().isMegafonPost()) {
            logo.setVisibility(View.VISIBLE);
            logo.setImageDrawable(megafonLogo);
        } else {
            logo.setVisibility(View.GONE);
        }

        String durationForMegafon = model.getApiPost().getDurationForMegafon();
        if(durationForMegafon != null && !durationForMegafon.isEmpty()) {

            tvMegafonDuration.setVisibility(View.VISIBLE);
            tvMegafonDuration.setText(durationForMegafon);

        } else {
            tvMegafonDuration.setVisibility(View.GONE);
        }

        if (model.getApiPost().isVideoPost()) {
            // для видео показываем превью
            MainFeedAttachment attachment = model.getApiPost().getAttachments()[0];
            if (attachment != null) {
                // The stored image path is prefixed with https: and loaded at screen width by 200
                // dp. The video placeholder is shown while loading, for a null path and on error.
                requests
                        .load("https:" + attachment.getImage())
                        .override(ViewUtils.getScreenWidth(), ViewUtils.dpToPx(200))
                        .placeholder(R.drawable.ic_video_placeholder)
                        .fallback(R.drawable.ic_video_placeholder)
                        .error(R.drawable.ic_video_placeholder)
                        .into(firstImageView);
            }

            // Runs after the logo branch above, so a video post always shows the video icon
            // whatever the earlier logo check decided.
            logo.setVisibility(View.VISIBLE);
            logo.setImageResource(R.drawable.ic_project_video);
        }
    }

    @Override
    protected final ImageView[] getImageViews() {
        return imageViews;
    }

    @Override
    protected final ArrayList<ImageView> getImageViewsToResize() {
        return imageViewsIndex;
    }
}
