/*
 * Links the fragment's presenter field to Moxy. It lists one field, named "presenter" with a null
 * tag. Moxy can read the fragment's injected presenter from that field and write the presenter it
 * keeps back into it.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.posters.presenters.ReleasePosterPresenter

class `ReleasePosterFragment$$PresentersBinder` : PresenterBinder<ReleasePosterFragment>() {
    override fun getPresenterFields(): List<PresenterField<ReleasePosterFragment>> {
        val list = ArrayList<PresenterField<ReleasePosterFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<ReleasePosterFragment>("presenter", null, ReleasePosterPresenter::class.java) {
        override fun bind(target: ReleasePosterFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of another type.
            target.presenter = presenter as ReleasePosterPresenter
        }

        override fun providePresenter(target: ReleasePosterFragment): MvpPresenter<*> {
            // Hands Moxy the injected instance, so injection must run before Moxy asks for it.
            return target.presenter
        }
    }
}
