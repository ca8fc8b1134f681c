/*
 * Supplies a list adapter with a single-button row. createViewHolder inflates item_button, and
 * bind reads a ButtonViewModel to set the label, enabled state and background drawable. Every
 * click runs the onClick given to the delegate, with no item data passed to it.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import kotlinx.android.synthetic.main.item_button.view.*

class ButtonDelegate(private val onClick: () -> Unit) : AdapterDelegate<PostType> {

    inner class ButtonVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_button) {
        override fun bind(item: PostType) {
            item as ButtonViewModel
            itemView.apply {
                btnItemButton.text = item.text
                // The button is enabled when either flag is true, so only isEnable=false with
                // isClickable=false disables it.
                btnItemButton.isEnabled = item.isEnable || item.isClickable

                btnItemButton.setOnClickListener {
                    onClick()
                }

                // Both flags true or both false fall to the selector; for example, isEnable=false
                // and isClickable=false gives a disabled button drawn with the selector. A single
                // true flag picks the fixed disabled or orange drawable.
                val res = when {
                    !item.isEnable && item.isClickable -> DISABLE_BUTTON_RES
                    item.isEnable && !item.isClickable -> ENABLE_BUTTON_RES
                    else -> SELECTOR_BUTTON_RES
                }
                btnItemButton.setBackgroundResource(res)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ButtonVH {
        return ButtonVH(parent)
    }

    companion object {
        private val DISABLE_BUTTON_RES = R.drawable.bg_button_disable
        private val ENABLE_BUTTON_RES = R.drawable.bg_button_orange
        private val SELECTOR_BUTTON_RES = R.drawable.button_selector
    }

}
