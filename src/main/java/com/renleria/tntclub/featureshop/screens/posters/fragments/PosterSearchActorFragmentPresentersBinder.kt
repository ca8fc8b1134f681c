/*
 * Tells Moxy how to fill PosterSearchActorFragment's presenter field. getPresenterFields returns
 * one PresenterField for the field "presenter" of type ActorSearchPresenter. Its providePresenter
 * asks the fragment for its injected presenter, and its bind writes the instance Moxy supplies
 * back into the fragment.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.posters.presenters.ActorSearchPresenter

// generated
class `PosterSearchActorFragment$$PresentersBinder` : PresenterBinder<PosterSearchActorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PosterSearchActorFragment>> {
        val presenters = ArrayList<PresenterField<in PosterSearchActorFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }


    inner class presenterBinder : PresenterField<PosterSearchActorFragment>(
            "presenter",
            null,
            ActorSearchPresenter::class.java
    ) {
        override fun bind(target: PosterSearchActorFragment?, presenter: MvpPresenter<*>?) {
            // A null target throws here, and so does a presenter that is not an
            // ActorSearchPresenter.
            target!!.presenter = presenter as ActorSearchPresenter
        }

        override fun providePresenter(presenterContainer: PosterSearchActorFragment?): MvpPresenter<*> {
            return presenterContainer!!.providePresenter()
        }
    }
}
