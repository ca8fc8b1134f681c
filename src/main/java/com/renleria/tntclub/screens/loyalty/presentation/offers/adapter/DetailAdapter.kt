package com.renleria.tntclub.screens.loyalty.presentation.offers.adapter

import android.view.ViewGroup
import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType

/** The offers of a loyalty category (Offer, post type 2). */
class DetailAdapter : PostAdapter() {

    init {
        delegates.append(2, object : AdapterDelegate<PostType> {
            override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = OfferItemVH(parent)
        })
    }

    companion object {
        /** The offer's site and id, from its button. */
        val transitionToSiteListener = ViewHolderListener<Pair<String, Int?>>()

        /** The offer's site, id and name, from a tap on its row. */
        val startItemInfoFragmentListener = ViewHolderListener<Triple<String, Int, String>>()
    }
}
