/*
 * Loads video images into an ImageView through Glide with a cross-fade. load builds a resized
 * image URL from an id; loadRenritecCover loads a cover path over https with a placeholder and a
 * fixed size.
 */
package com.renleria.tntclub.screens.video.presentation

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.ui.BaseImageResizer
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.ui.glide.GlideApp

object VideoGlideHelper {

    @JvmStatic
    fun load(imageId: String, imageView: ImageView, width: Int = 640): ViewTarget<ImageView, Drawable> {
        // Glide is bound to the application context, not to a fragment or activity, so the request
        // is not tied to a screen's lifecycle.
        val glide = GlideApp.with(TntApp.getAppContext())
        // The URL is built for the "show" image group at the requested width, 640 by default, with
        // 0 passed as the last argument.
        val url = BaseImageResizer.getUrl("show", imageId, width, 0)
        val transaction = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        return glide
            .load(url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(transaction))
            .into(imageView)
    }

    @JvmStatic
    fun loadRenritecCover(coverPath: String?, imageView: ImageView): ViewTarget<ImageView, Drawable> {
        val glide = GlideApp.with(TntApp.getAppContext())
        val transaction = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        // Only the "https:" scheme is prepended to coverPath.
        return glide
            .load("https:$coverPath")
            .centerCrop()
            .error(R.drawable.ic_video_placeholder)
            .fallback(R.drawable.ic_video_placeholder)
            .placeholder(R.drawable.ic_video_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade(transaction))
            .override(180.toPx(), 120.toPx())
            .transform(CenterCrop())
            .into(imageView)
    }

}
