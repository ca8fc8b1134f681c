/*
 * Lets Moxy reach the fragment's presenter field. getPresenterFields reports one field, named
 * presenter, with a null tag and type CouponsPresenter. Its providePresenter returns the injected
 * instance, and its bind writes the instance Moxy keeps back into the fragment.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponsPresenter

class `CouponsFragment$$PresentersBinder` : PresenterBinder<CouponsFragment>() {
    override fun getPresenterFields(): List<PresenterField<CouponsFragment>> {
        // The capacity of 1 matches the single field added below.
        val presenters = ArrayList<PresenterField<CouponsFragment>>(1)
        val presentersBinder = this.presenterBinder()
        presenters.add(presentersBinder)
        return presenters
    }

    inner class presenterBinder : PresenterField<CouponsFragment>(
            "presenter",
            null,
            CouponsPresenter::class.java
    ) {
        override fun bind(fragment: CouponsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any presenter other than a
            // CouponsPresenter.
            fragment.presenter = presenter as CouponsPresenter
        }

        override fun providePresenter(fragment: CouponsFragment): MvpPresenter<*> {
            return fragment.presenter
        }
    }
}
