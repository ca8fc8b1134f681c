/*
 * Loads cover images from a URL into an ImageView, fitted to center with a cross-fade, through a
 * Glide request manager bound to a container view.
 */
package com.renleria.tntclub.screens.music_radio;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renleria.tntclub.ui.glide.GlideRequests;

public final class MusicRadioGlideHelper {

    private GlideRequests glideRequests;

    public MusicRadioGlideHelper(View containerView) {
        // Glide.with(View) ties requests to the view's enclosing fragment or activity; the cast
        // expects the app's GlideRequests type.
        this.glideRequests = (GlideRequests) Glide.with(containerView);
    }

    public void loadCover(ImageView imageView, String url) {

        glideRequests
                .load(url)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
