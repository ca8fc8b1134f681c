/*
 * Whenever a view attaches, sends it the comment held in CommentCache through viewState. As a
 * result, both the dialog and the fragment open with the stored text already in the field.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import com.syneno.base.BasePresenter
import com.syneno.core.CommentCache
import moxy.InjectViewState

@InjectViewState
class CommentPresenter(private val commentCache: CommentCache) : BasePresenter<CommentView>() {

    override fun attachView(view: CommentView) {
        super.attachView(view)

        viewState.setText(commentCache.comment)
    }
}
