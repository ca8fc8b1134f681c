package com.renleria.tntclub.common.image_loader.glide

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Each Glide callback is passed on to one lambda; onFail may receive a null exception.
 */
class GlideLoadListener<T>(val onSuccess: (data: T) -> Unit, val onFail: (e: Throwable?) -> Unit) : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?): Boolean {
        onFail(e)
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(resource: T): Boolean {
        onSuccess(resource)
        // Returning false lets Glide still deliver the resource to the target.
        return false
    }
}
