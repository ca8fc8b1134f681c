/*
 * Binds AddressFragment's presenter field for Moxy. getPresenterFields lists one field,
 * addressPresenter, and registers it with a null presenter id. bind stores the presenter that Moxy
 * supplies into the fragment. providePresenter returns the instance already injected into the
 * fragment.
 */
package com.renleria.tntclub.featureshop.screens.address

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.address.presenters.AddressPresenter

class `AddressFragment$$PresentersBinder` : PresenterBinder<AddressFragment>() {
    override fun getPresenterFields(): List<PresenterField<AddressFragment>> {
        val presenters = ArrayList<PresenterField<AddressFragment>>()
        presenters.add(addressPresenterBinder())
        return presenters
    }

    inner class addressPresenterBinder : PresenterField<AddressFragment>("addressPresenter", null, AddressPresenter::class.java) {
        override fun bind(fragment: AddressFragment, presenter: MvpPresenter<*>) {
            fragment.addressPresenter = presenter as AddressPresenter
        }

        /**
         * Reads the lateinit field, so injection must have run before Moxy calls this or it
         * throws.
         */
        override fun providePresenter(fragment: AddressFragment): MvpPresenter<*> {
            return fragment.addressPresenter
        }
    }
}
