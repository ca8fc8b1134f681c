/*
 * Base class for featured page holders: each holder owns one view, bind and unbind set and clear
 * its model, and isAttached reports whether the holder is in use.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

import android.view.View
import com.renleria.tntclub.domain.entity.PostType

abstract class BasePagerVH<Post : PostType>(val view: View) {
    protected var model: Post? = null
        private set

    var onLoadingFailListener: ((Post) -> Unit)? = null
        private set

    open val viewType: Int = 0

    open fun unbind() {
        model = null
        onLoadingFailListener = null
    }

    open fun bind(post: Post) {
        model = post
    }

    fun isAttached(): Boolean {
        return model != null
    }
}
