/*
 * Tells Moxy how to fill FeedBackFragment's presenter: getPresenterFields returns one field; its
 * bind stores the presenter Moxy hands over in the fragment, and its providePresenter returns the
 * presenter the fragment already holds.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder for the single presenter field of FeedBackFragment, named "presenter" with a null
 * tag.
 */
class `FeedBackFragment$$PresentersBinder` : moxy.PresenterBinder<FeedBackFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FeedBackFragment>> = ArrayList<PresenterField<in FeedBackFragment>>(1).apply {
        add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<FeedBackFragment>("presenter", null, FeedBackPresenter::class.java) {

        override fun bind(target: FeedBackFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any presenter that is not a
            // FeedBackPresenter.
            target.presenter = presenter as FeedBackPresenter
        }

        override fun providePresenter(target: FeedBackFragment): MvpPresenter<*> = target.presenter
    }
}
