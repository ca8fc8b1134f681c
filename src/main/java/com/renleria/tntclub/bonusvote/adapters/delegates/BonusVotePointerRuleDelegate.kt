/*
 * Shows a pointer-rule row by putting the post's text into a single TextView.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.domain.entity.PostType

class BonusVotePointerRuleDelegate : BaseDelegate {

    override val id = 11

    override fun createViewHolder(parent: ViewGroup) = PointerRulesViewHolder(parent)

    inner class PointerRulesViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_main_pointer_rule) {

        override fun bind(item: PostType) {
            with(itemView) {
                // The cast throws for any item other than a BonusVotePointerRulePost; its number
                // is never shown here.
                val post = item as BonusVotePointerRulePost
                findViewById<TextView>(R.id.tvBonusVoteFragmentPointerRuleText).text = post.text
            }
        }

    }

}
