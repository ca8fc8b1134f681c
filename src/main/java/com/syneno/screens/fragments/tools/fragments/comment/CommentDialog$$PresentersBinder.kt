/*
 * Lets the presenter framework fill CommentDialog's presenter field. It gets the instance from the
 * dialog's own providePresenter, which resolves it from the dialog's scope, and then assigns it
 * back through bind.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the @InjectPresenter field of CommentDialog
class `CommentDialog$$PresentersBinder` : moxy.PresenterBinder<CommentDialog>() {
    /**
     * Describes the single field, under the tag "presenter", and ties it to the CommentPresenter
     * class.
     */
    inner class PresenterBinder : PresenterField<CommentDialog>("presenter", null, CommentPresenter::class.java) {

        override fun bind(
            `object`: CommentDialog,
            presenter: MvpPresenter<*>
        ) {

            // The cast throws if the framework hands over a presenter of any other type.
            `object`.presenter = presenter as CommentPresenter
        }

        override fun providePresenter(`object`: CommentDialog): MvpPresenter<*> {
            return `object`.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CommentDialog>> {
        val presenters = ArrayList<PresenterField<in CommentDialog>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
