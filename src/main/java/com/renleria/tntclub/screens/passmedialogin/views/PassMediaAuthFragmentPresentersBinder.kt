/*
 * Connects the fragment's single presenter field to Moxy. Moxy creates or reuses a
 * PassMediaAuthViewPresenter, stores it in the fragment through bind, and reads the fragment's own
 * instance through providePresenter.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaAuthViewPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PassMediaAuthFragment$$PresentersBinder` : moxy.PresenterBinder<PassMediaAuthFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PassMediaAuthFragment>> = ArrayList<PresenterField<in PassMediaAuthFragment>>(1).apply {
        add(PresenterBinder())
    }

    /**
     * The field name must match the property on PassMediaAuthFragment.
     */
    inner class PresenterBinder : PresenterField<PassMediaAuthFragment>("presenter", null, PassMediaAuthViewPresenter::class.java) {

        override fun bind(target: PassMediaAuthFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if Moxy supplies any other presenter type.
            target.presenter = presenter as PassMediaAuthViewPresenter
        }

        override fun providePresenter(target: PassMediaAuthFragment): MvpPresenter<*> = target.presenter

    }

}
