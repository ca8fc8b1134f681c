/*
 * Binds a DividerViewModel by toggling only the circle image.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R

class DividerViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_divider) {

    override fun bind(item: PostType) {
        (item as DividerViewModel).let { model ->
            val dividerCircle = itemView.findViewById<ImageView>(R.id.ivDiviterItemCircle)
            // Set on every bind in both directions, so a recycled holder never keeps the previous
            // row's circle state; isSimple true gives GONE, and the default false gives VISIBLE.
            dividerCircle.visibility = if (model.isSimple) View.GONE else View.VISIBLE
        }
    }
}
