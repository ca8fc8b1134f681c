/*
 * Contract through which the offers presenter hands a loaded offer list to the fragment.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.loyalty.models.Offer

interface DetailView : FragmentView {
    fun showAvailableOffers(offers: List<Offer>)
}
