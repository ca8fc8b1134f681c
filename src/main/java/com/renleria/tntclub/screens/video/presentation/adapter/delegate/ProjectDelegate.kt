/*
 * Adapter delegate that creates a new VideoProjectVH on each createViewHolder call; it holds no
 * state and takes no constructor arguments.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class ProjectDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return VideoProjectVH(parent)
    }
}
