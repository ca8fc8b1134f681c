/*
 * Adapts Glide's RequestListener to two Kotlin callbacks. A failed load hands the possibly null
 * GlideException to onFail, and a ready resource goes to onSuccess.
 */
package com.renleria.tntclub.common.image_loader.glide

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideLoadListener<T>(val onSuccess: (data: T) -> Unit, val onFail: (e: Throwable?) -> Unit) : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onFail(e)
        // Returning false tells Glide the failure was not consumed, so its normal error handling
        // on the target still runs.
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onSuccess(resource)
        // Returning false lets Glide still deliver the resource to the target after the callback.
        return false
    }
}
