package com.renleria.tntclub.screens.live_cagozel.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseImageResizer

/**
 * Images of the photo-card contest: card photos from the media hosting, round author icons and the
 * screen's own drawables.
 */
object CagozelGlideHelper {

    /** The full-width media hosting URL of a card photo's image id. */
    @JvmStatic
    fun getMediahostingUrl(imageId: String): String =
        BaseImageResizer.getUrl(IMAGE_GROUP, imageId, BaseImageResizer.getFullWidthResize(), 0)

    @JvmStatic
    fun loadFromUrl(url: String, imageView: ImageView) {
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions().centerCrop().error(R.drawable.video_error_placeholder))
            .into(imageView)
    }

    @JvmStatic
    fun loadRoundedIconFromUrl(url: String, imageView: ImageView) {
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions.circleCropTransform().error(R.drawable.profile_no_avatar))
            .into(imageView)
    }

    @JvmStatic
    fun loadDrawable(@DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadHeaderIcon(@DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).apply(RequestOptions().fitCenter()).into(imageView)
    }

    private const val IMAGE_GROUP = "editorpost"
}
