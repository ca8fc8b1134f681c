package com.renleria.tntclub.featureshop.screens.posters.fragments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.renleria.tntclub.featureshop.screens.posters.presenters.ReleasePosterPresenter

class `ReleasePosterFragment$$PresentersBinder` : PresenterBinder<ReleasePosterFragment>() {
    override fun getPresenterFields(): List<PresenterField<ReleasePosterFragment>> {
        val list = ArrayList<PresenterField<ReleasePosterFragment>>()
        list.add(presenterBinder())
        return list
    }

    /**
     * A LOCAL presenter with no tag, typed as ReleasePosterPresenter.
     */
    inner class presenterBinder : PresenterField<ReleasePosterFragment>("presenter", PresenterType.LOCAL, null, ReleasePosterPresenter::class.java) {
        override fun bind(target: ReleasePosterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReleasePosterPresenter
        }

        /**
         * Hands over the injected instance, so injection must finish before this is called.
         */
        override fun providePresenter(target: ReleasePosterFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
