/*
 * Tells Moxy that PhotoEditorFragment has one presenter field, named "presenter". Moxy gets that
 * field's instance from the fragment's providePresenter and assigns it to the fragment's presenter
 * property.
 */
package com.syneno.screens.fragments.editor

import java.util.Collections

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PhotoEditorFragment$$PresentersBinder` : moxy.PresenterBinder<PhotoEditorFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PhotoEditorFragment>> {

        val presenterBinder = PresenterBinder()

        // The single-entry list is copied into an ArrayList, so callers get a mutable list.
        return ArrayList(Collections.singletonList<PresenterField<in PhotoEditorFragment>>(presenterBinder))
    }

    inner class PresenterBinder : PresenterField<Any>("presenter", null, PhotoEditorPresenter::class.java) {

        override fun bind(`object`: Any, presenter: MvpPresenter<*>) {
            (`object` as PhotoEditorFragment).presenter = presenter as PhotoEditorPresenter
        }

        override fun providePresenter(`object`: Any): MvpPresenter<*> {
            return (`object` as PhotoEditorFragment).providePresenter()
        }
    }
}
