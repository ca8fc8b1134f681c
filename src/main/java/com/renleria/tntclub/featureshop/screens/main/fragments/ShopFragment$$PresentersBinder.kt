/*
 * Tells Moxy which presenter field ShopFragment has and how to reach it: getPresenterFields
 * returns one entry for shopPresenter. That entry's bind writes the presenter into the fragment
 * property, and its providePresenter reads the property back.
 */
package com.renleria.tntclub.featureshop.screens.main.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.main.presenters.ShopPresenter

class `ShopFragment$$PresentersBinder` : PresenterBinder<ShopFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ShopFragment>> {
        val presenters = ArrayList<PresenterField<ShopFragment>>()

        presenters.add(shopPresenterBinder())

        return presenters
    }

    inner class shopPresenterBinder : PresenterField<ShopFragment>(
            "shopPresenter",
            null,
            ShopPresenter::class.java
    ) {
        override fun bind(delegated: ShopFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed over is not a
            // ShopPresenter.
            delegated.shopPresenter = presenter as ShopPresenter
        }

        override fun providePresenter(delegated: ShopFragment): MvpPresenter<*> {
            return delegated.shopPresenter
        }
    }
}
