/*
 * Lets the presenter framework fill SetCommentFragment's presenter field. It gets the instance
 * from the fragment's providePresenter, which resolves it from the fragment's scope, and assigns
 * it in bind.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the @InjectPresenter field of SetCommentFragment
class `SetCommentFragment$$PresentersBinder` : moxy.PresenterBinder<SetCommentFragment>() {
    /**
     * A single field, tagged "presenter" and typed as CommentPresenter, the same presenter class
     * CommentDialog uses.
     */
    inner class PresenterBinder : PresenterField<SetCommentFragment>("presenter", null, CommentPresenter::class.java) {

        override fun bind(
            `object`: SetCommentFragment,
            presenter: MvpPresenter<*>
        ) {

            `object`.presenter = presenter as CommentPresenter
        }

        override fun providePresenter(`object`: SetCommentFragment): MvpPresenter<*> {
            return `object`.providePresenter()
        }
    }

    /**
     * Builds a new one-element list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in SetCommentFragment>> {
        val presenters = ArrayList<PresenterField<in SetCommentFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
