/*
 * Renders DividerPost items with the divider layout; bind sets no data, so the inflated layout
 * alone draws the item.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.domain.entity.PostType

class BonusVoteDividerDelegate : BaseDelegate
{
    // Id 5 is the key under which BonusVoteAdapter registers this delegate.
    override val id: Int
        get() = 5

    override fun createViewHolder(parent: ViewGroup)
            = DividerViewHolder(parent)

    inner class DividerViewHolder(parent: ViewGroup) :
            BaseViewHolder<PostType>(parent, R.layout.item_main_divider)
    {
        override fun bind(item: PostType)
        {
            // The cast only checks the type and throws ClassCastException for any item that is not
            // a DividerPost.
            with(item as DividerPost)
            {

            }
        }
    }
}
