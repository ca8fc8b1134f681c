/*
 * Binds a title row from item_title. It accepts either a TitleViewModel for plain text or a
 * TitleDimensionalViewModel, which also sets the text size in sp.
 */
package com.renleria.tntclub.featureshop.delegates

import android.util.TypedValue
import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ViewUtilsKt
import kotlinx.android.synthetic.main.item_title.view.tvItemOrderTitle

class TitleViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_title) {

    lateinit var viewUtils: ViewUtilsKt

    override fun bind(item: PostType) {
        // Items of any other type are ignored. A plain title does not reset the size, so a
        // recycled holder may keep a size set by an earlier item.
        if (item is TitleViewModel) {
            itemView?.run {
                tvItemOrderTitle.text = item.title
            }
        } else if (item is TitleDimensionalViewModel) {
            itemView?.run {
                tvItemOrderTitle.text = item.title
                tvItemOrderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.sizeSp)
            }
        }
    }
}
