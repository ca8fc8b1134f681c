/*
 * Binds an IntuitionDesc into the description_item layout. createViewHolder builds a
 * DescriptionVH, and its bind copies the title and description into two text views.
 */
package com.renleria.tntclub.featureintuition.adapter

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureintuition.R
import kotlinx.android.synthetic.main.description_item.view.*

class DescriptionDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = DescriptionVH(parent)

    inner class DescriptionVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.description_item) {

        override fun bind(item: PostType) {
            // Any other PostType throws ClassCastException here. After this line, item is
            // smart-cast to IntuitionDesc.
            item as IntuitionDesc
            with(itemView) {
                intuitionDesc.text = item.description
                intuitionTitle.text = item.title
            }
        }
    }
}
