/*
 * Offer row model that pairs a display time with its offer; its postType 2 selects
 * SuccessOfferDelegate.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.loyalty.models.SuccessOffer

class PostSuccessOffer(val time: String, val successOffer: SuccessOffer) : PostType {
    override val postType: Int get() = 2
}
