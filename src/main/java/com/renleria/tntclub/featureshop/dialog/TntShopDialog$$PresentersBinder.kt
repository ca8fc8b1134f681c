/*
 * Lets Moxy assign and read the dialog's single presenter field: getPresenterFields returns one
 * PresenterField named "presenter", whose bind casts the presenter it is given to
 * TntShopDialogPresenter and stores it on the dialog, and whose providePresenter returns whatever
 * that field holds.
 */
package com.renleria.tntclub.featureshop.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TntShopDialog$$PresentersBinder` : PresenterBinder<TntShopDialog>() {

    inner class presenterBinder : PresenterField<TntShopDialog>(
        "presenter",
        null,
        TntShopDialogPresenter::class.java
    ) {
        override fun bind(delegated: TntShopDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as TntShopDialogPresenter
        }

        override fun providePresenter(delegated: TntShopDialog): MvpPresenter<*> {
            return delegated.presenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<TntShopDialog>> {
        val fields = ArrayList<PresenterField<TntShopDialog>>()
        fields.add(presenterBinder())
        return fields
    }
}
