/*
 * Tells Moxy about the fragment's single presenter field. getPresenterFields returns one
 * PresenterField named presenter with no tag. Its providePresenter hands Moxy the
 * Toothpick-injected instance, and its bind writes the instance Moxy keeps back into the fragment.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.posters.presenters.PosterActorsPresenter
import java.util.ArrayList

class `PosterActorsFragment$$PresentersBinder` : PresenterBinder<PosterActorsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PosterActorsFragment>> {
        val presenterFields = ArrayList<PresenterField<PosterActorsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<PosterActorsFragment>(
        "presenter",
        null,
        PosterActorsPresenter::class.java) {

        override fun bind(target: PosterActorsFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy supplies null or a different presenter type.
            target.presenter = presenter as PosterActorsPresenter
        }

        override fun providePresenter(target: PosterActorsFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
