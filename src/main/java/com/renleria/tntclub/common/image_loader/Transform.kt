/*
 * Defines the sealed set of options that Transformer.setTransformStrategy accepts. These are
 * placeholder and error images, given as a resource id or a Drawable, the circle, fit-center and
 * rounded-corner shapes, a result listener and cache flags. Stateless options are singleton
 * objects, and the others carry their values as fields that only their own class can set.
 */
package com.renleria.tntclub.common.image_loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class Transform {

    /**
     * Only the Int constructor is usable from outside, so every instance is created with a
     * resource id.
     */
    class PlaceholderDrawableRes protected constructor() : Transform() {
        /**
         * The id is stored once here; the private setter keeps it read-only to callers.
         */
        constructor(@DrawableRes drawableRes: Int) : this() {
            this.drawableRes = drawableRes
        }

        @DrawableRes
        var drawableRes: Int = 0
            private set
    }

    class PlaceholderDrawable(val drawable: Drawable) : Transform()

    /**
     * Circle and FitCenter carry no data, so a single shared instance serves every request.
     */
    object Circle : Transform()

    object FitCenter : Transform()

    class ResultListener protected constructor() : Transform() {
        var onError: ((t: Throwable) -> Unit)? = null
            private set
        var onSuccess: ((bitmap: Bitmap) -> Unit)? = null
            private set
    }

    class ErrorDrawableRes protected constructor() : Transform() {
        constructor(@DrawableRes drawableRes: Int) : this() {
            this.drawableRes = drawableRes
        }

        @DrawableRes
        var drawableRes: Int = 0
            private set
    }

    /**
     * The field's type is nullable, but it starts from the non-null constructor argument and only
     * this class can change it.
     */
    class ErrorDrawable(drawable: Drawable) : Transform() {
        var drawable: Drawable? = drawable
            private set
    }

    class RoundedCorners(val radius: Int) : Transform()

    class CacheStrategy protected constructor() : Transform() {
        var data: Boolean = false
            private set
        var resource: Boolean = false
            private set
    }
}
