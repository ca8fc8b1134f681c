/*
 * Shows one photo of a star. bind sizes the image width from the fixed row height and the photo's
 * aspect ratio, then has Glide load it. unbind clears that request. A click posts the item's
 * adapter position on the default EventBus.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views.photo;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.photo.PhotoDetailAttachment;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper;

import org.greenrobot.eventbus.EventBus;

/** One photo of a star, at the row's height and the photo's ratio; a click opens the photos. */
final class StarDetailPhotoInnerViewHolder extends BaseViewHolder<PhotoDetailAttachment> {
    final ImageView imageView;

    StarDetailPhotoInnerViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_photo_inner_view_holder);
        imageView = itemView.findViewById(R.id.image_view);
        itemView.setOnClickListener(v -> EventBus.getDefault().post(new StarsEvents.OnStarPhotoClickEvent(getAdapterPosition())));
    }

    @Override
    public void bind(PhotoDetailAttachment model) {
        super.bind(model);
        int height = itemView.getResources().getDimensionPixelSize(R.dimen.stars_detail_photo_height);
        float ratio = model.getAspectRatio();
        // At a 300 px row height, a ratio of 1.5 gives a width of 450 px, and a ratio of 0 or less
        // gives a 300 px square.
        imageView.getLayoutParams().width = ratio > 0 ? (int) (height * ratio) : height;
        StarsGlideHelper.getInstance()
                .getPersonMediaPreviewPhotoRequest(model.getImage(), model.getBase64(), ratio, height)
                .into(imageView);
    }

    @Override
    public void unbind() {
        super.unbind();
        // Clearing the request keeps a recycled view from later receiving the earlier photo.
        StarsGlideHelper.getInstance().getGlideRequests().clear(imageView);
    }
}
