/*
 * Moxy provider for the release poster presenter: each getViewState call returns a new
 * ReleasePosterView$$State as its MvpViewState.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.posters.views.`ReleasePosterView$$State`

class `ReleasePosterPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleasePosterView$$State`()
    }

}
