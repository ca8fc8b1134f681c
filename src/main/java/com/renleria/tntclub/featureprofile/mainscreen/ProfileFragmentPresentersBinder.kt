package com.renleria.tntclub.featureprofile.mainscreen

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder exposing the fragment's single presenter field.
 */
class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProfileFragment>> {
        return arrayListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder: PresenterField<Any?>(
        "presenter",
        null,
        ProfilePresenter::class.java
    ) {
        override fun bind(target: Any?, presenter: MvpPresenter<*>) {
            (target as ProfileFragment).presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegateTarget: Any?): MvpPresenter<*> {
            return (delegateTarget as ProfileFragment).presenter
        }

    }
}
