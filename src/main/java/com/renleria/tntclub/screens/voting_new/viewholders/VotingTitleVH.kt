/*
 * Shows a voting section title and recolours its text and background from optional colour strings
 * carried on the item.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.graphics.Color
import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingTitleModel
import kotlinx.android.synthetic.main.vh_title.view.*

class VotingTitleVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.vh_title) {

    override fun bind(item: PostType) {
        val v = itemView
        // Throws ClassCastException for any other PostType.
        item as VotingTitleModel

        // Colours are applied only when a title exists; with no title, the recycled view keeps its
        // previous text and colours.
        item.title?.let{
            v.tvVotingTitleVH.text = it

            item.textColor?.let {
                v.tvVotingTitleVH.setTextColor(Color.parseColor(it))
            }

            item.backgroundColor?.let {
                v.rlVotingTitleVHContainer.setBackgroundColor(Color.parseColor(it))
            }
        }
    }
}
