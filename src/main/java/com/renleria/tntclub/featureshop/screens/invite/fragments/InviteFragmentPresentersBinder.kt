/*
 * Tells Moxy how to fill InviteFragment's presenter field. It declares one PresenterField named
 * invitePresenter for InvitePresenter. Its bind method casts the supplied presenter and stores it
 * in the fragment, and providePresenter returns the value currently held in that field.
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.invite.presenters.InvitePresenter

class `InviteFragment$$PresentersBinder` : PresenterBinder<InviteFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<InviteFragment>> {
        var list = mutableListOf<PresenterField<InviteFragment>>()
        list.add(invitePresenterBinder())
        return list;
    }


    inner class invitePresenterBinder : PresenterField<InviteFragment>("invitePresenter", null, InvitePresenter::class.java) {
        override fun bind(fragment: InviteFragment, presenter: MvpPresenter<*>) {
            // Any presenter that is not an InvitePresenter makes this cast throw
            // ClassCastException.
            fragment.invitePresenter = presenter as InvitePresenter
        }

        override fun providePresenter(fragment: InviteFragment): MvpPresenter<*> {
            return fragment.invitePresenter
        }
    }
}
