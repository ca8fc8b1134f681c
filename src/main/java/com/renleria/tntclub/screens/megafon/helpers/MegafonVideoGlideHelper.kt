/*
 * Loads an image URL into an ImageView through GlideApp, using the application context rather than
 * the view's own. The same placeholder drawable shows while loading and on error. The loaded image
 * cross-fades in, is sized to 180 by 120 after toPx conversion, and is then center-cropped and
 * given rounded corners.
 */
package com.renleria.tntclub.screens.megafon.helpers

import android.graphics.drawable.Drawable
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
import com.renleria.tntclub.ui.glide.GlideRequest

class MegafonVideoGlideHelper {
    companion object {
        fun load(imageUrl: String, view: ImageView) {
            val request: GlideRequest<Drawable> = GlideApp.with(TntApp.getAppContext())
                .load(imageUrl)
                .fitCenter()
                .error(R.drawable.video_error_placeholder)
                .fallback(R.drawable.video_error_placeholder)
                .placeholder(R.drawable.video_error_placeholder)

            val builder = DrawableCrossFadeFactory.Builder()

            // With cross-fade enabled, the placeholder fades out as the image fades in, instead of
            // staying drawn beneath it.
            with(builder) {
                setCrossFadeEnabled(true)
            }

            // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
            // cropped 180 by 120 bitmap.
            request.transition(
                DrawableTransitionOptions.withCrossFade(builder.build())
            )
                .override(180.toPx(), 120.toPx())
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(4.toPx())))
                .into(view)
        }
    }
}
