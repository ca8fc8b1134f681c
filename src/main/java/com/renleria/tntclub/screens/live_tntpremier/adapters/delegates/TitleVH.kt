/*
 * Binds a title item's text and picks the root background: solid black when isBckgTransparent is
 * false, or the layout's own background when it is true.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

import kotlinx.android.synthetic.main.tntpremier_title_item.view.*

class TitleVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.tntpremier_title_item) {

    // Captured at construction, before any bind can paint it black, so a recycled holder bound to
    // a transparent item gets the original drawable back.
    private val defaultBackground = itemView.rootTitleItem.background

    override fun bind(item: PostType) {
        with(item as PostTntPremierTitleItem) {
            with(itemView) {
                tvTntPremierTitleitemTitle.text = title
                if (!isBckgTransparent) {
                    rootTitleItem.setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
                } else {
                    rootTitleItem.background = defaultBackground
                }
            }
        }
    }

}
