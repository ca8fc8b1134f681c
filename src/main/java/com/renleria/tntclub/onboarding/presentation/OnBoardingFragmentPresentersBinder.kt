/*
 * Binds OnBoardingFragment's presenter for Moxy: getPresenterFields returns one field, named
 * presenter and without a tag. Moxy gets the instance from providePresenter, which returns the
 * fragment's Dagger-injected presenter, and writes it back to the fragment through bind.
 */
package com.renleria.tntclub.onboarding.presentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OnBoardingFragment$$PresentersBinder` : moxy.PresenterBinder<OnBoardingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnBoardingFragment>> {
        val presenters: MutableList<PresenterField<in OnBoardingFragment>> = ArrayList(1)
        presenters.add(
            PresenterBinder()
        )
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<OnBoardingFragment>("presenter", null, OnBoardingPresenter::class.java) {

        override fun bind(container: OnBoardingFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for OnBoardingPresenter.
            container.presenter = presenter as OnBoardingPresenter
        }

        override fun providePresenter(delegated: OnBoardingFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }
}
