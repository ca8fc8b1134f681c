/*
 * Sizes a blank spacer row. Its height comes from one of two dimension resources, chosen by the
 * post's small flag, then converted with toPx and halved. The row has no content to bind, only its
 * layout height.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.systemdata.ResourceUtils

class EpicaBreakDelegate(
        val resourceUtils: ResourceUtils
) : BaseDelegate {

    override val id = 8

    override fun createViewHolder(parent: ViewGroup) = BreakViewHolder(parent)

    inner class BreakViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_main_break) {

        override fun bind(item: PostType) {
            with(itemView) {
                val post = item as EpicaBreakPost
                // The height is written into the existing params and assigned back so the view
                // lays out again. getDimension gives a float that toInt truncates. The halving is
                // integer division, so an odd result such as 33 becomes 16.
                val params = layoutParams
                if (post.small) {
                    params.height = resources.getDimension(R.dimen.bonusvote_main_small_break_size).toInt().toPx() / 2
                } else {
                    params.height = resources.getDimension(R.dimen.bonusvote_main_break_height).toInt().toPx() / 2
                }
                layoutParams = params
            }
        }

    }
}
