/*
 * Adapter delegate whose createViewHolder builds a new VideoShortVH on each call, handing every
 * holder the same RecycledViewPool from the constructor, so their nested horizontal lists can
 * reuse views across rows.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class ShortVideoDelegate(private val sharedPool: RecyclerView.RecycledViewPool) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return VideoShortVH(parent, sharedPool)
    }
}
