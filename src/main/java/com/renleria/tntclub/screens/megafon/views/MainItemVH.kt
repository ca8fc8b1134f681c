/*
 * Shows one menu row from a PostMainItem, with an icon, a title and a subtitle. A tap calls
 * itemClickListener with the item's type string.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.models.PostMainItem

class MainItemVH(parent: ViewGroup, private val itemClickListener: (type: String) -> Unit) : BaseViewHolder<PostType>(parent, R.layout.megafon_main_item) {
    override fun bind(item: PostType) {
        item as PostMainItem

        // The click listener is replaced on every bind, so a recycled row reports the type of the
        // item it now shows.
        itemView.setOnClickListener { itemClickListener.invoke(item.type) }

        itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.iconId)
        itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        itemView.findViewById<TextView>(R.id.tvSubTitle).text = item.subTitle
    }

}
