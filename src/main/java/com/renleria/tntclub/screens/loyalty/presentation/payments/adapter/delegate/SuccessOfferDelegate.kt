/*
 * Creates OfferVH rows. PaymentsAdapter registers it under key 2, which matches
 * PostSuccessOffer.postType, because OfferVH casts each bound item to PostSuccessOffer.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.delegate

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.vh.OfferVH

class SuccessOfferDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = OfferVH(parent)

}
