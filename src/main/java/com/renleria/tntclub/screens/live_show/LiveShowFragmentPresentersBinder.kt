/*
 * Tells Moxy about one presenter field in LiveShowFragment, named "presenter", so Moxy can assign
 * the LiveShowViewPresenter it creates and read it back.
 */
package com.renleria.tntclub.screens.live_show

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LiveShowFragment$$PresentersBinder` : moxy.PresenterBinder<LiveShowFragment>() {

    inner class PresenterBinder : PresenterField<LiveShowFragment>(
        "presenter",
        null,
        LiveShowViewPresenter::class.java
    ) {
        override fun bind(target: LiveShowFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing an instance of the class registered above.
            target.presenter = presenter as LiveShowViewPresenter
        }

        override fun providePresenter(target: LiveShowFragment): MvpPresenter<*> {
            return target.presenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LiveShowFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

}
