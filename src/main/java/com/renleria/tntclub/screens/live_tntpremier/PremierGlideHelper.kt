/*
 * Loads the premier landing's images into ImageViews with Glide. Each public method chooses
 * RequestOptions and then goes through the private load. The banner, card and exclusive item all
 * use cropped. The generic load uses the caller's placeholder and fits the image inside the view.
 */
package com.renleria.tntclub.screens.live_tntpremier

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renleria.thtclub.R

/**
 * Images of the premier landing, loaded from their URLs, with a placeholder that shows until then
 * or on failure.
 */
class PremierGlideHelper {

    /**
     * The same drawable serves as placeholder and error image, so a failed URL leaves the
     * placeholder showing.
     */
    fun load(url: String, imageView: ImageView, @DrawableRes placeholder: Int) = load(url, imageView, RequestOptions().placeholder(placeholder).error(placeholder).fitCenter())

    /**
     * Banner, card and exclusive item use identical options, so a change to cropped affects all
     * three.
     */
    fun loadBannerImage(url: String, imageView: ImageView) = load(url, imageView, cropped())

    fun loadPremierCard(url: String, imageView: ImageView) = load(url, imageView, cropped())

    fun loadExclusiveItem(url: String, imageView: ImageView) = load(url, imageView, cropped())

    /**
     * The photo detail fits inside the view and has no placeholder, only the error drawable on
     * failure.
     */
    fun loadExclusivePhotoDetail(url: String, imageView: ImageView) =
        load(url, imageView, RequestOptions().fitCenter().error(R.drawable.video_error_placeholder))

    /**
     * Loads a drawable resource instead of a URL, with Glide's default options.
     */
    fun loadResponseIconDrawable(@DrawableRes icon: Int, imageView: ImageView) {
        Glide.with(imageView).load(icon).into(imageView)
    }

    /**
     * A fresh RequestOptions on each call, cropped to fill the view, with video_error_placeholder
     * shown before loading and on failure.
     */
    private fun cropped() = RequestOptions().centerCrop().placeholder(R.drawable.video_error_placeholder).error(R.drawable.video_error_placeholder)

    /**
     * Glide.with(imageView) ties the request to the view's lifecycle, and into replaces any
     * earlier load on the same view.
     */
    private fun load(url: String, imageView: ImageView, options: RequestOptions) {
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }
}
