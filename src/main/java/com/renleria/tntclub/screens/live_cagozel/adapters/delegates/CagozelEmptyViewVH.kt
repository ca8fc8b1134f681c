/*
 * Shows the empty-state row of the cards list, filling title, subtitle and an icon from a
 * PostCagozelEmptyViewItem. The icon depends on the item's CagozelEmptyViewType. Only
 * NO_CARDS_CREATED also shows a button, whose clicks go to an emitter that CagozelCardsAdapter
 * supplies.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.View
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper

import kotlinx.android.synthetic.main.cagozel_empty_view.view.*

class CagozelEmptyViewVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_empty_view) {

    override fun bind(item: PostType): Unit = with(itemView) {

        // The cast throws ClassCastException for any other PostType, so this holder must only
        // receive empty-view items. After the cast, the item's fields can be read directly.
        item as PostCagozelEmptyViewItem

        // A null title or subtitle leaves the text the view already has.
        item.title?.let { tvCagozelEmptyViewTitle.text = it }
        item.subtitle?.let { tvCagozelEmptyViewSubtitle.text = it }

        // Any itemType not listed here falls into the empty else branch and leaves the icon
        // untouched.
        when (item.itemType) {
            CagozelEmptyViewType.NO_CARDS_AT_ALL -> {
                CagozelGlideHelper.loadDrawable(R.drawable.ic_cagozel_empty_moderation_view_icon, ivCagozelEmptyViewIcon)
            }
            CagozelEmptyViewType.NO_CARDS_CREATED -> {
                CagozelGlideHelper.loadDrawable(R.drawable.ic_cagozel_empty_moderation_view_icon, ivCagozelEmptyViewIcon)
                // Only this branch sets up the button. The other branches change neither its
                // visibility nor its listener.
                btnCagozelEmptyView.apply {
                    item.buttonTitle?.let { text = it }
                    visibility = View.VISIBLE
                    // The emitter provider is called on each click, not once at bind time. Each
                    // click pushes true.
                    setOnClickListener { CagozelCardsAdapter.emptyViewButtonOnClickListener.invoke().onNext(true) }
                }
            }
            CagozelEmptyViewType.NO_APPROVED_CARDS -> {
                CagozelGlideHelper.loadDrawable(R.drawable.ic_cagozel_moderation_approve_awaits_view_icon, ivCagozelEmptyViewIcon)
            }
            CagozelEmptyViewType.NO_WINNERS -> {
                CagozelGlideHelper.loadDrawable(R.drawable.ic_cagozel_trophy_icon, ivCagozelEmptyViewIcon)
            }
            else -> {
            }
        }

    }
}
