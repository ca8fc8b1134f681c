/*
 * Loads an image from a ready-made URL into an ImageView with Glide, using the application context
 * and the video error drawable for the loading, error and fallback states. It cross-fades in and
 * applies a center crop followed by corners rounded by 4.toPx().
 */
package com.renleria.tntclub.screens.megafon.helpers

import android.widget.ImageView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.ui.glide.GlideApp

class MegafonVideoQuestionareGlideHelper {
    companion object {
        /**
         * Unlike the music loader there is no size override, so Glide sizes the request from the
         * target view, and the URL is used exactly as given.
         */
        fun load(imageUrl: String, imageView: ImageView) {
            GlideApp.with(TntApp.getAppContext())
                    .load(imageUrl)
                    .fitCenter()
                    .error(R.drawable.video_error_placeholder)
                    .fallback(R.drawable.video_error_placeholder)
                    .placeholder(R.drawable.video_error_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build()))
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(4.toPx())))
                    .into(imageView)
        }
    }
}
