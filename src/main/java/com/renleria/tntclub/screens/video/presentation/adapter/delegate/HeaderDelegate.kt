/*
 * Adapter delegate that creates VideoHeaderVH holders and passes along the sendPixel callback;
 * when no callback is given, the default one ignores every pixel string.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class HeaderDelegate(private val sendPixel: (String) -> Unit = {}) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return VideoHeaderVH(parent, sendPixel)
    }
}
