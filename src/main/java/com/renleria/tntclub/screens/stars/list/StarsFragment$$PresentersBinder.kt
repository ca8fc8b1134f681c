/*
 * Moxy binder for StarsFragment with one presenter field named "presenter". It writes the
 * presenter Moxy supplies into the fragment and returns the fragment's own presenter when Moxy
 * asks for one.
 */
package com.renleria.tntclub.screens.stars.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `StarsFragment$$PresentersBinder` : moxy.PresenterBinder<StarsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StarsFragment>> =
            mutableListOf<PresenterField<in StarsFragment>>().apply {
                add(PresenterBinder())
            }

    inner class PresenterBinder : PresenterField<StarsFragment>("presenter", null, StarsPresenter::class.java) {

        override fun bind(target: StarsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything but a StarsPresenter is supplied.
            target.presenter = presenter as StarsPresenter
        }

        override fun providePresenter(target: StarsFragment): MvpPresenter<*> = target.presenter

    }
}
