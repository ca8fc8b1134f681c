/*
 * Each entry point starts a Glide request with the stored context and wraps it in a transformer.
 * Callers chain options on the transformer, which replaces its request with each new builder, and
 * end with into, getBitmap or downloadOnly to start the load. Media hosting ids are turned into
 * URLs first, then take the same path as plain URLs.
 */
package com.renleria.tntclub.common.image_loader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.ImageType
import com.renleria.tntclub.common.image_loader.MediahostingUrlProvider
import com.renleria.tntclub.common.image_loader.Transform

/**
 * ImageLoader on Glide: media hosting ids become URLs through the MediahostingUrlProvider, with the
 * group (or the type's group) as the URL's resize suffix.
 */
class GlideImageLoader(
    private val context: Context,
    private val mediahostingUrlProvider: MediahostingUrlProvider
) : ImageLoader {

    override fun byUrl(url: String): ImageLoader.Transformer = BitmapTransformer(Glide.with(context).asBitmap().load(url))

    override fun byUrlAsGif(url: String): ImageLoader.GenericTransformer<GifDrawable> =
        GifTransformer(Glide.with(context).asGif().load(url))

    /**
     * A null group passes an empty suffix to the provider.
     */
    override fun byImageId(imageId: String, group: ImageGroup?, width: Int, height: Int): ImageLoader.Transformer =
        byUrl(mediahostingUrlProvider.createUrlById(imageId, group?.toString() ?: "", width, height))

    /**
     * Same as byImageId, but the suffix is the type's group, or empty when type is null.
     */
    override fun byImageIdAndType(imageId: String, type: ImageType?, width: Int, height: Int): ImageLoader.Transformer =
        byUrl(mediahostingUrlProvider.createUrlById(imageId, type?.group ?: "", width, height))

    override fun byResId(resId: Int): ImageLoader.Transformer = BitmapTransformer(Glide.with(context).asBitmap().load(resId))

    /**
     * Cancels any load into the view and frees its resource.
     */
    override fun clearView(view: View) = Glide.with(context).clear(view)

    /**
     * request is a var because each option stores the builder that Glide returns, so later options
     * build on earlier ones.
     */
    private class BitmapTransformer(private var request: RequestBuilder<Bitmap>) : ImageLoader.Transformer {

        // Cross-fades from the placeholder to the loaded bitmap.
        override fun withTransition(): ImageLoader.Transformer =
            apply { request = request.transition(BitmapTransitionOptions.withCrossFade()) }

        override fun setTransformStrategy(vararg transformStrategy: Transform): ImageLoader.Transformer = apply {
            // Options apply in the order given, each wrapping the builder from the previous one,
            // so a second placeholder replaces the first. The result listener forwards only
            // non-null errors, so a failed load with no exception reaches no onError.
            transformStrategy.forEach { t ->
                request = when (t) {
                    is Transform.Circle -> request.circleCrop()
                    is Transform.FitCenter -> request.fitCenter()
                    is Transform.RoundedCorners -> request.transform(RoundedCorners(t.radius))
                    is Transform.PlaceholderDrawable -> request.placeholder(t.drawable)
                    is Transform.PlaceholderDrawableRes -> request.placeholder(t.drawableRes)
                    is Transform.ErrorDrawable -> request.error(t.drawable)
                    is Transform.ErrorDrawableRes -> request.error(t.drawableRes)
                    is Transform.CacheStrategy -> request.diskCacheStrategy(
                        if (t.data && t.resource) DiskCacheStrategy.ALL else if (t.data) DiskCacheStrategy.DATA
                        else if (t.resource) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.NONE
                    )
                    is Transform.ResultListener -> request.listener(GlideLoadListener<Bitmap>(
                        { t.onSuccess?.invoke(it) }, { e -> e?.let { t.onError?.invoke(it) } }))
                }
            }
        }

        override fun into(view: ImageView) {
            request.into(view)
        }

        override fun into(target: BitmapImageViewTarget) {
            request.into(target)
        }

        override fun withSize(size: Int): RequestBuilder<Bitmap> = request.override(size)

        // Delivers the loaded bitmap to callback instead of a view. A failed load calls nothing,
        // and clearing needs no action here.
        override fun getBitmap(callback: (Bitmap) -> Unit) {
            request.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback(resource)
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }

        // submit starts the load with no target. With wait true, future.get blocks the calling
        // thread until the load finishes and throws if it failed.
        override fun downloadOnly(wait: Boolean) {
            val future = request.submit()
            if (wait) future.get()
        }
    }

    /**
     * A smaller transformer for GIFs, offering only crossfade, placeholder and into, with each
     * option reassigning request as in BitmapTransformer.
     */
    private class GifTransformer(private var request: RequestBuilder<GifDrawable>) : ImageLoader.GenericTransformer<GifDrawable> {

        override fun withTransition(): ImageLoader.GenericTransformer<GifDrawable> =
            apply { request = request.transition(DrawableTransitionOptions.withCrossFade()) }

        override fun withPlaceholder(drawableRes: Int): ImageLoader.GenericTransformer<GifDrawable> =
            apply { request = request.placeholder(drawableRes) }

        override fun into(view: ImageView) {
            request.into(view)
        }
    }
}
