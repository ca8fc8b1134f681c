package com.renleria.tntclub.featureshop.screens.cabinet.fragments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopCabinetPresenter

class `ShopCabinetFragment$$PresentersBinder` : PresenterBinder<ShopCabinetFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShopCabinetFragment>> {
        val list = ArrayList<PresenterField<ShopCabinetFragment>>()

        list.add(presenterBinder())
        return list
    }

    /**
     * LOCAL with a null tag ties the presenter to this fragment alone, so it is not shared with
     * other views.
     */
    inner class presenterBinder : PresenterField<ShopCabinetFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ShopCabinetPresenter::class.java
    ) {

        override fun bind(target: ShopCabinetFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if a presenter of another type arrives for this field.
            target.presenter = presenter as ShopCabinetPresenter
        }

        override fun providePresenter(delegated: ShopCabinetFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }

}
