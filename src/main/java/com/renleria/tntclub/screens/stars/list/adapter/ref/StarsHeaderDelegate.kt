/*
 * Binds the stars screen header. The holder inflates the project header layout and passes the
 * item's image URL to TntProjectImageView with the "projectheader" tag.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.ui.TntProjectImageView

class StarsHeaderDelegate : AdapterDelegate<PostType> {

    lateinit var resources: ResourceUtils

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = StarsHeaderVH(parent)

    inner class StarsHeaderVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.feed_project_header_view_holder) {

        override fun bind(item: PostType) {
            // bind assumes a StarsHeaderItem; any other PostType throws ClassCastException, so
            // this delegate belongs only under StarsHeaderItem.TYPE.
            with(item as StarsHeaderItem) {
                itemView.findViewById<TntProjectImageView>(R.id.header_image_view).bind(item.imageUrl, "projectheader")
            }
        }

    }
}
