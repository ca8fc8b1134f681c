/*
 * Shows an image message by loading the item's content with Glide into the holder's ImageView. One
 * request template is built per holder and reused by each bind. unbind cancels any pending load
 * and clears the view, so a reused holder does not show an earlier image.
 */
package com.renleria.tntclub.ui.custom_dialog.view_holder;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.ui.custom_dialog.MessageItem;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;

import com.renleria.tntclub.ui.glide.GlideApp;

public class CustomDialogImageViewHolder extends BaseViewHolder {

    @BindView(R.id.image_view)
    ImageView imageView;

    private GlideRequests glideRequests = GlideApp.with(imageView);
    /**
     * SIZE_ORIGINAL decodes at the source's own size and fitCenter scales it into the view, with a
     * cross-fade when the image appears.
     */
    private GlideRequest<Drawable> loadImageRequest = glideRequests
            .asDrawable()
            .fitCenter()
            .override(SIZE_ORIGINAL)
            .transition(DrawableTransitionOptions.withCrossFade());

    public CustomDialogImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.custom_dialog_image_view_holder);
    }

    @Override
    public void bind(Object item) {
        MessageItem messageItem = (MessageItem) item;
        // The base bind runs before the load starts.
        super.bind(item);

        loadImageRequest
                .load(messageItem.getContent())
                .into(imageView);
    }

    @Override
    public void unbind() {
        // Clearing through the same GlideRequests cancels the request tied to imageView.
        glideRequests.clear(imageView);
    }
}
