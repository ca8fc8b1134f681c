/*
 * Creates a MusicItemVH for each row and gives every holder the same callback instance passed in
 * at construction, so all rows report to one receiver.
 */
package com.renleria.tntclub.screens.megafon.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.views.MusicItemVH

class MusicItemDelegate(private val callback: MusicItemVH.Callback) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return MusicItemVH(parent, callback)
    }
}
