/*
 * Renders BigTitlePost items: createViewHolder inflates the big-title layout, and bind copies the
 * item's title into that layout's text view.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.domain.entity.PostType
import kotlinx.android.synthetic.main.item_main_big_title.view.*

class BonusVoteBigTitleDelegate : BaseDelegate
{
    // Equals BigTitlePost.postType (10), and BonusVoteAdapter registers this delegate under it.
    override val id: Int
        get() = 10

    override fun createViewHolder(parent: ViewGroup)
            = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup) :
            BaseViewHolder<PostType>(parent, R.layout.item_main_big_title)
    {
        override fun bind(item: PostType)
        {
            // The unchecked cast throws ClassCastException for any item that is not a
            // BigTitlePost, so this id and BigTitlePost.postType must stay equal.
            with(item as BigTitlePost)
            {
                itemView.tvEpicaFragmentBigTitle.text = title
            }
        }
    }
}
