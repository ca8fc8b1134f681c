/*
 * Displays the text of a bound HintPlate in the row's single text view.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import kotlinx.android.synthetic.main.item_hint_plate.view.*

class HintPlateViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_hint_plate) {

    override fun bind(item: PostType) {
        // The item must be a HintPlate, and the cast throws for any other type.
        with(item as HintPlate) {
            itemView.apply {
                tvTntShopHintPlate.text = item.text
            }
        }
    }

}
