/*
 * Connects ShopCabinetFragment's presenter field to Moxy. The binder reports one PresenterField,
 * which stores the ShopCabinetPresenter that Moxy hands over in the fragment and reads that same
 * field back when asked to provide one.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopCabinetPresenter

class `ShopCabinetFragment$$PresentersBinder` : PresenterBinder<ShopCabinetFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShopCabinetFragment>> {
        val list = ArrayList<PresenterField<ShopCabinetFragment>>()

        // Only one field is registered, so the fragment has a single presenter slot.
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<ShopCabinetFragment>(
            "presenter",
            null,
            ShopCabinetPresenter::class.java
    ) {

        override fun bind(target: ShopCabinetFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with ShopCabinetPresenter's class.
            target.presenter = presenter as ShopCabinetPresenter
        }

        override fun providePresenter(delegated: ShopCabinetFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }

}
