/*
 * Links PassMediaSubscribingFragment to Moxy's presenter handling. getPresenterFields lists one
 * field, the fragment's presenter property. Moxy uses PresenterBinder to get a presenter from the
 * fragment with providePresenter and to write the presenter it keeps back into the fragment with
 * bind.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaSubscribingPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PassMediaSubscribingFragment$$PresentersBinder` : moxy.PresenterBinder<PassMediaSubscribingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PassMediaSubscribingFragment>> {
        val presenters = ArrayList<PresenterField<in PassMediaSubscribingFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder: PresenterField<PassMediaSubscribingFragment>("presenter", null, PassMediaSubscribingPresenter::class.java) {
        override fun bind(target: PassMediaSubscribingFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any other presenter type.
            target.presenter = presenter as PassMediaSubscribingPresenter
        }

        override fun providePresenter(target: PassMediaSubscribingFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
