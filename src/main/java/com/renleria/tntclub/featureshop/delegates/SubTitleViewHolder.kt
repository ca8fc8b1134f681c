/*
 * Binds a subtitle item by writing its title into the item_subtitle text view.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import kotlinx.android.synthetic.main.item_subtitle.view.tvItemSubTitleText

class SubTitleViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_subtitle) {

    override fun bind(item: PostType) = with(itemView) {
        // Items of any other type fail here with a ClassCastException.
        item as SubTitleViewModel
        tvItemSubTitleText.text = item.title
    }

}
