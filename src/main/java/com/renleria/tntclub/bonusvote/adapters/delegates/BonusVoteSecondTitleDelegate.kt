/*
 * Shows a second-level header row by putting an EpicaSecondTitlePost's text into one TextView.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.domain.entity.PostType

class BonusVoteSecondTitleDelegate : BaseDelegate {

    override val id = 3

    override fun createViewHolder(parent: ViewGroup) = SecondTitleViewHolder(parent)

    inner class SecondTitleViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_main_header_second) {

        override fun bind(item: PostType) {
            with(itemView) {
                // The cast throws for any other item type; the delegate's id is 3.
                val post = item as EpicaSecondTitlePost
                findViewById<TextView>(R.id.tvEpicaFragmentSecondHeaderText).text = post.text
            }
        }

    }

}
