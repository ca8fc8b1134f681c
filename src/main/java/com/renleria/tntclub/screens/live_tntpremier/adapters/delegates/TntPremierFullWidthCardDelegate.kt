/*
 * Builds a FullwidthCardVH for each holder and passes it the sendPixel callback given to this
 * delegate. By default, that callback ignores its url.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class TntPremierFullWidthCardDelegate(
        private val sendPixel: (url: String) -> Unit = {}
) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        FullwidthCardVH(parent, sendPixel)

}
