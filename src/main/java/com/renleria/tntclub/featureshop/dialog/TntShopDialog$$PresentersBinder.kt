package com.renleria.tntclub.featureshop.dialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TntShopDialog$$PresentersBinder` : PresenterBinder<TntShopDialog>() {

    /**
     * LOCAL type with a null tag scopes the presenter to this dialog instance.
     */
    inner class presenterBinder : PresenterField<TntShopDialog>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TntShopDialogPresenter::class.java
    ) {
        /**
         * Stores the presenter created by the delegate in the lateinit field, so it is usable only
         * after binding.
         */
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
