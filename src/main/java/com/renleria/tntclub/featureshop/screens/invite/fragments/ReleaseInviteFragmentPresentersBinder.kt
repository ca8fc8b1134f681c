/*
 * Links ReleaseInviteFragment's presenter field to Moxy. getPresenterFields returns a list with
 * exactly one descriptor for the field named "presenter". Its bind assigns the presenter Moxy
 * hands over to the fragment, and providePresenter returns the fragment's current one.
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.invite.presenters.ReleaseInvitePresenter

import java.util.ArrayList

class `ReleaseInviteFragment$$PresentersBinder` : PresenterBinder<ReleaseInviteFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ReleaseInviteFragment>> {
        val presenterFields = ArrayList<PresenterField<ReleaseInviteFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<ReleaseInviteFragment>(
            "presenter",
            null,
            ReleaseInvitePresenter::class.java) {

        override fun bind(target: ReleaseInviteFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // ReleaseInvitePresenter.
            target.presenter = presenter as ReleaseInvitePresenter
        }

        override fun providePresenter(delegateTarget: ReleaseInviteFragment): MvpPresenter<*> {
            return delegateTarget.presenter
        }
    }
}
