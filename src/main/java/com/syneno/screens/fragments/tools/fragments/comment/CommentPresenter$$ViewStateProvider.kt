/*
 * Gives the presenter a CommentView$$State to hold its view commands, so calls on viewState reach
 * attached views.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentView$$State`()
    }
}
