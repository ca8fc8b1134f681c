/*
 * Binds an empty spacer row that ignores its item.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class VotingEmptyVH(
        parent: ViewGroup
) : BaseViewHolder<PostType>(parent, R.layout.vh_empty) {

    // full-width spacer, 5 px high
    override fun bind(item: PostType) = with(itemView) {
        // Set on every bind, this replaces the row's params with plain ones that carry no margins.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5)
    }
}
