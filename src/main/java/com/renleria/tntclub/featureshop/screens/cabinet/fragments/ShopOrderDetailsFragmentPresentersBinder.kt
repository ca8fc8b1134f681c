/*
 * Connects the fragment's presenter field to Moxy. It reports a single PresenterField for the
 * field named "presenter", with a null tag and the ShopOrderDetailsPresenter class. Moxy calls
 * bind to put the created presenter into the fragment and providePresenter to read it back.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopOrderDetailsPresenter

// Generated code

class `ShopOrderDetailsFragment$$PresentersBinder` : PresenterBinder<ShopOrderDetailsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShopOrderDetailsFragment>> {
        val presenterFields = ArrayList<PresenterField<ShopOrderDetailsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<ShopOrderDetailsFragment>(
            "presenter",
            null,
            ShopOrderDetailsPresenter::class.java
    ) {

        override fun bind(delegated: ShopOrderDetailsFragment, presenter: MvpPresenter<*>) {
            // If a presenter of another type is passed, the cast throws ClassCastException.
            delegated.presenter = presenter as ShopOrderDetailsPresenter
        }

        override fun providePresenter(delegated: ShopOrderDetailsFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }

}
