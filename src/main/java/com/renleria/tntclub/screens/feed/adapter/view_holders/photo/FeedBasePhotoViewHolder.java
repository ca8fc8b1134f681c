/*
 * Shared binding for feed photo rows: subclasses supply their image views and, optionally, the
 * ones whose height follows the image size, and this class loads one picture per view with Glide.
 * On bind it attaches click listeners once and cancels loads left from the holder's previous item.
 * It then skips video posts, or else starts each view's request with a two-step fallback and
 * tracks progress in a view tag (0 loading, 1 loaded, 2 failed). unbind cancels the same loads, so
 * bind and unbind can alternate as the holder is recycled.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.BaseFeedPhotoModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class FeedBasePhotoViewHolder extends BaseViewHolder<BaseFeedViewModel> {

    protected FeedGlideHelper feedGlideHelper;
    /**
     * Default for getImageViewsToResize, meaning no view has its height changed.
     */
    private ArrayList<ImageView> emptyArray = new ArrayList<>();

    private boolean fromDetail;

    public FeedBasePhotoViewHolder(ViewGroup parent, int layout, FeedGlideHelper feedGlideHelper, boolean fromDetail) {
        super(parent, layout);
        this.feedGlideHelper = feedGlideHelper;
        this.fromDetail = fromDetail;
    }

    protected abstract ImageView[] getImageViews();

    protected ArrayList<ImageView> getImageViewsToResize() {
        return emptyArray;
    }

    /**
     * Clears the request on each image view, so an image meant for an earlier item cannot land
     * after rebinding.
     */
    private void clearGlide() {
        for (ImageView imageView : getImageViews()) {
            feedGlideHelper.getGlideRequests().clear(imageView);
        }
    }

    @Override
    public void bind(BaseFeedViewModel model) {
        // Read before super.bind, so a null model here marks the holder's first bind. Listeners
        // are attached only then, and because they read this.model when clicked, they follow every
        // later item.
        boolean firstBind = this.model == null;
        super.bind(model);
        if (firstBind) {
            for (int i = 0; i < getImageViews().length; i++) {
                final int imagePosition = i;
                getImageViews()[i].setOnClickListener(v -> {
                    if (this.model != null && this.model instanceof BaseFeedPhotoModel) {
                        // Only photo models post a click event. It carries the tapped index, all
                        // image views and the adapter position, so the receiver knows which
                        // picture of which row was pressed.
                        EventBus.getDefault().post(
                                new FeedEvents.OnPhotoClickEvent(
                                        this.model.getApiPost(),
                                        imagePosition,
                                        getImageViews(),
                                        getAdapterPosition(),
                                        ((BaseFeedPhotoModel) this.model).getAttachments()));
                    }
                });
            }
        }
        // Runs before the video check, so a video post never keeps photos from the item this
        // holder showed before.
        clearGlide();

        if (model.getApiPost().isVideoPost()) {
            // в видео постах картинку не грузим
            return;
        }

        for (int i = 0; i < getImageViews().length; i++) {
            final int imagePosition = i;
            final ImageView view = getImageViews()[i];

            // Expects one FeedImageModel per image view, in the same order as getImageViews.
            final FeedImageModel imageModel = model.getFeedImageModels().get(i);

            if (getImageViewsToResize().contains(view)) {
                // Index 1 of getSize() is used as the height in pixels; requestLayout makes the
                // new height take effect.
                view.getLayoutParams().height = imageModel.getSize()[1];
                view.requestLayout();
            }

            // если загрузка не удалась, пробуем загрузить оригинальную картинку
            view.setTag(R.id.image_view_loading_status_tag, 0); // 0 - loading
            // Failure chain: this preset request, then the attachment's original photo, then the
            // preset request once more. For example, for view 2 a failed preset load retries with
            // attachments[2], and only if both later tries fail does the tag become 2.
            imageModel.getGlideRequestBuilder().listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    MainFeedAttachment attachment = null;
                    // Any exception from the lookup, such as an index past the attachment array,
                    // leaves attachment null, so no fallback is tried.
                    try {
                        attachment = FeedBasePhotoViewHolder.this.model
                                .getApiPost()
                                .getAttachments()[imagePosition];
                    } catch (Exception e1) {
                    }

                    if (attachment != null && !attachment.isVideo()) {
                        final MainFeedAttachment currentAttachment = attachment;
                        // The new load is posted rather than started inside this callback, so it
                        // begins after Glide has finished reporting the current failure for the
                        // same view.
                        view.post(() -> {

                            FeedGlideHelper.getInstance().getOriginalPhotoRequest(null, currentAttachment.getImage())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            view.setTag(R.id.image_view_loading_status_tag, 1); // loaded
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            view.post(() -> {
                                                imageModel.getGlideRequestBuilder()
                                                        .listener(new RequestListener<Object>() {
                                                            @Override
                                                            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                                                                view.setTag(R.id.image_view_loading_status_tag, 1); //
                                                                // loaded
                                                                return false;
                                                            }

                                                            @Override
                                                            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                                                                // Posted like the retries, so the failed status is
                                                                // set after this callback returns.
                                                                view.post(() -> view.setTag(R.id
                                                                        .image_view_loading_status_tag, 2));
                                                                return false;
                                                            }
                                                        }).into(view);
                                            });
                                            // true keeps Glide from handling this failure itself,
                                            // since the posted retry now owns the view.
                                            return true;
                                        }
                                    }).into(view);
                        });
                    }
                    // Returning true suppresses Glide's own failure handling even when no fallback
                    // was started, as with a video attachment; in that case the tag stays 0.
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // false lets Glide put the loaded image into the view as usual.
                    view.setTag(R.id.image_view_loading_status_tag, 1); // loaded
                    return false;
                }
            }).into(view);
        }
    }

    /**
     * Cancels the loads of every image view, so a detached holder stops receiving images.
     */
    @Override
    public void unbind() {
        clearGlide();
    }
}
