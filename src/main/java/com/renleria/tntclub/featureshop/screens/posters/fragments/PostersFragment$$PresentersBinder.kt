/*
 * Connects the fragment's presenter property to Moxy. The binder lists a single presenter field.
 * That field hands Moxy the presenter already injected into the fragment, and writes back
 * whichever presenter Moxy binds.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.posters.presenters.PostersPresenter

class `PostersFragment$$PresentersBinder` : PresenterBinder<PostersFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PostersFragment>> {
        val presenterFields = ArrayList<PresenterField<in PostersFragment>>()
        // The list holds exactly one field because the fragment declares only one Moxy-managed
        // presenter.
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<PostersFragment>(
            "presenter",
            null,
            PostersPresenter::class.java) {

        override fun bind(target: PostersFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other class.
            target.presenter = presenter as PostersPresenter
        }

        override fun providePresenter(delegated: PostersFragment): MvpPresenter<*> {
            // Reads the lateinit injected property, so injection must already have run when Moxy
            // asks, otherwise the read throws.
            return delegated.presenter
        }
    }
}
