/*
 * Lets Moxy find and fill the presenter of BonusVoteFragment: getPresenterFields returns one field
 * descriptor, and that descriptor's bind writes into the fragment's presenter property while
 * providePresenter hands the same property back.
 */
package com.renleria.tntclub.bonusvote.screens

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Generated code.
class `BonusVoteFragment$$PresentersBinder` : PresenterBinder<BonusVoteFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BonusVoteFragment>> {
        val presenters = ArrayList<PresenterField<BonusVoteFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }
    inner class presenterBinder: PresenterField<BonusVoteFragment> (
        "presenter",
        null,
        BonusVotePresenter::class.java
    ) {
        override fun bind(target: BonusVoteFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if Moxy supplies anything other than a
            // BonusVotePresenter.
            target.presenter = presenter as BonusVotePresenter
        }
        override fun providePresenter(delegateTag: BonusVoteFragment): MvpPresenter<*> {
            return delegateTag.presenter
        }
    }
}
