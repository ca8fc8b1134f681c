/*
 * Renders BonusVoteButtonPost items as a button and forwards taps to onClick with the intent of
 * the item last bound to that holder. The click listener is set once per holder, while bind
 * updates the enabled state, the label and the stored intent. A recycled holder therefore reports
 * the intent of its current item.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.domain.entity.PostType
import kotlinx.android.synthetic.main.item_main_button.view.*

class BonusVoteButtonDelegate : BaseDelegate
{
    // Read at click time, so assigning it after holders exist still takes effect; the default
    // lambda ignores taps.
    var onClick: (BonusVoteButtonPost.BonusVoteButtonIntent) -> Unit = {}

    // Matches BonusVoteButtonPost.postType (15).
    override val id: Int
        get() = 15

    override fun createViewHolder(parent: ViewGroup)
            = ButtonViewHolder(parent)

    inner class ButtonViewHolder(parent: ViewGroup)
        : BaseViewHolder<PostType>(parent, R.layout.item_main_button)
    {
        // Null until the first bind, so a tap before then calls nothing.
        private var intent: BonusVoteButtonPost.BonusVoteButtonIntent? = null

        init
        {
            itemView.btnEpicaFragmentScannerButton.setOnClickListener(
                    {
                        intent?.let {
                            onClick(intent!!)
                        }
                    })
        }

        override fun bind(item: PostType)
        {
            with(item as BonusVoteButtonPost)
            {
                itemView.btnEpicaFragmentScannerButton.isEnabled = enable
                itemView.btnEpicaFragmentScannerButton.text = text
                intent = intentId
            }
        }
    }
}
