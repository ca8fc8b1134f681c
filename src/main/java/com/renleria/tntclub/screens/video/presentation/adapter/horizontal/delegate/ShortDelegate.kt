/*
 * Builds a VideoShortVH for each row the adapter hands to this delegate, which VideoShortAdapter
 * registers in its delegates map.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.delegate

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class ShortDelegate : AdapterDelegate<PostType> {
  override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
    return VideoShortVH(parent)
  }
}
