/*
 * Loads game artwork into image views through Glide requests tied to the view given at
 * construction. Icons are fetched at a square size computed from the screen. Detail images are
 * fetched at full width and original size, optionally over a blurred inline preview.
 */
package com.renleria.tntclub.screens.games;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.renleria.tntclub.ui.glide.GlideApp;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;
import com.renleria.tntclub.utils.ImageUtils;

public class GamesGlideHelper {

    /**
     * Created from the root view, so every request made here follows the lifecycle Glide finds for
     * that view.
     */
    private GlideRequests glideRequests;

    public GamesGlideHelper(View rootView) {
        glideRequests = GlideApp.with(rootView);
    }

    public void loadGameIcon(ImageView imageView, String imageName) {

        // The same size value goes into the URL and into override, so the decoded bitmap matches
        // the requested square icon.
        glideRequests
                .load(GamesImageResizer.getGamesIcon(imageName))
                .fitCenter()
                .override(GamesImageResizer.getGamesIconSize())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

    public void loadGameDetail(ImageView imageView, String imageName, String imagePreview) {

        Bitmap previewBitmap;
        BitmapDrawable previewDrawable;
        // The preview is used only when the string is non-empty and decodes to a bitmap; the
        // assignment inside the condition keeps the decoded bitmap for the next line.
        if (imagePreview != null && !imagePreview.isEmpty() && (previewBitmap = ImageUtils.getBase64BitmapBlured(imagePreview)) != null) {
            previewDrawable = new BitmapDrawable(imageView.getResources(), previewBitmap);
        } else {
            previewDrawable = null;
        }

        GlideRequest<Drawable> request = glideRequests.load(GamesImageResizer.getGamesFullWidth(imageName))
                .fitCenter();

        if (previewDrawable != null) {
            request.placeholder(previewDrawable);
        }

        // SIZE_ORIGINAL keeps Glide from downscaling to the view, so the full-width image is
        // decoded at its source size.
        request.override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

}
