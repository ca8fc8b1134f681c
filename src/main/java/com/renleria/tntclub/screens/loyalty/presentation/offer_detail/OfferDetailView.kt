/*
 * Defines the contract the offer-detail presenter drives. It restates the inherited fragment
 * accessors and adds showOfferDetail, which receives the loaded offer.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offer_detail

import android.content.Context
import androidx.fragment.app.Fragment
import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.loyalty.models.OfferDetail

interface OfferDetailView : FragmentView {
    override fun getContext(): Context?

    override fun getFragment(): Fragment

    override fun getPresenter(): BasePresenter<*>

    fun showOfferDetail(detail: OfferDetail)
}
