/*
 * Tells Moxy which activity field receives the presenter: a single PresenterField named
 * "presenter", with no tag and PassMediaWebClientViewPresenter as its type.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaWebClientViewPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Assigns the presenter to the activity's single injected field.
 */
class `PassMediaWebViewActivity$$PresentersBinder` : moxy.PresenterBinder<PassMediaWebViewActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PassMediaWebViewActivity>> {
        val presenters = ArrayList<PresenterField<in PassMediaWebViewActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PassMediaWebViewActivity>("presenter", null, PassMediaWebClientViewPresenter::class.java) {
        override fun bind(target: PassMediaWebViewActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as PassMediaWebClientViewPresenter
        }

        override fun providePresenter(target: PassMediaWebViewActivity): MvpPresenter<*> {
            return target.presenter
        }
    }
}
