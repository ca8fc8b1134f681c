/*
 * Loads a music image by id into an ImageView through Glide, using the nested resizer to build the
 * URL. The request uses the application context and one placeholder resource for the loading,
 * error and fallback states. It cross-fades in, is sized to 64.toPx() on each side, and is center
 * cropped with corners rounded by 4.toPx().
 */
package com.renleria.tntclub.screens.megafon.helpers

import android.widget.ImageView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.ui.BaseImageResizer
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.ui.glide.GlideApp

class MegafonMusicGlideHelper {
    companion object {
        /**
         * The caller's single placeholder id covers the pending, failed and null-model cases.
         */
        fun load(imageId: String, imageView: ImageView, placeholder: Int) {
            GlideApp.with(TntApp.getAppContext())
                    .load(MusicImageResizer.getImageUrl(imageId))
                    .fitCenter()
                    .error(placeholder)
                    .fallback(placeholder)
                    .placeholder(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build()))
                    .override(64.toPx(), 64.toPx())
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(4.toPx())))
                    .into(imageView)
        }
    }

    class MusicImageResizer : BaseImageResizer() {

        companion object {
            /**
             * Passes the "editorpost" key, the image id and the fixed numbers 640 and 0 to the
             * inherited URL builder.
             */
            fun getImageUrl(imageId: String): String {
                return BaseImageResizer.getUrl("editorpost", imageId, 640, 0)
            }
        }

    }
}
