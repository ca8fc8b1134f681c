/*
 * Shows a numbered rule row: the post's number as text in one TextView and the rule text in
 * another.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.domain.entity.PostType

class BonusVoteRuleDelegate : BaseDelegate {

    /**
     * This id is 11, the same as BonusVotePointerRuleDelegate, and both rule posts also report
     * postType 11.
     */
    override val id = 11

    override fun createViewHolder(parent: ViewGroup) = RulesViewHolder(parent)

    inner class RulesViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_main_rule) {

        override fun bind(item: PostType) {
            with(itemView) {
                val post = item as BonusVoteRulePost
                // The Int is turned into its decimal string, so 3 shows as "3". A null text leaves
                // the text view below empty.
                findViewById<TextView>(R.id.tvEpicaFragmentRuleNumber).text = post.number.toString()
                findViewById<TextView>(R.id.tvEpicaFragmentRuleText).text = post.text
            }
        }

    }

}
