/*
 * Declares an image-loading contract built on Glide types. Each entry point (URL, GIF URL, image
 * id with a group or type, or drawable resource) returns a builder. The builder is configured with
 * a transition and Transform options. It is then finished by loading into a view or target, by
 * fetching a Bitmap, or by caching only.
 */
package com.renleria.tntclub.common.image_loader

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.BitmapImageViewTarget

interface ImageLoader {
    fun byUrl(url: String): Transformer
    fun byUrlAsGif(url: String): GenericTransformer<GifDrawable>

    /**
     * Width and height default to 0, so callers may pass only the id.
     */
    fun byImageId(
        imageId: String,
        group: ImageGroup? = null,
        width: Int = 0,
        height: Int = 0
    ): Transformer
    fun byImageIdAndType(
        imageId: String,
        type: ImageType? = null,
        width: Int = 0,
        height: Int = 0
    ): Transformer

    fun byResId(@DrawableRes resId: Int): Transformer

    fun clearView(view: View)

    interface Transformer {
        fun withTransition(): Transformer
        // Takes any number of Transform options in one call and returns the same builder type for
        // chaining.
        fun setTransformStrategy(vararg transformStrategy: Transform): Transformer
        fun into(view: ImageView)
        fun into(target: BitmapImageViewTarget)
        // Unlike the other members, this returns a raw Glide RequestBuilder and so leaves the
        // Transformer chain.
        fun withSize(size: Int): RequestBuilder<Bitmap>
        fun getBitmap(callback: (Bitmap) -> Unit)
        /** Fetches the image into the cache without a target; with wait, returns once it is there. */
        fun downloadOnly(wait: Boolean)
    }

    /**
     * The GIF builder offers fewer options: a transition and a placeholder, then loading into an
     * ImageView.
     */
    interface GenericTransformer<T> {
        fun withTransition(): GenericTransformer<T>
        fun withPlaceholder(drawableRes: Int): GenericTransformer<T>
        fun into(view: ImageView)
    }
}
