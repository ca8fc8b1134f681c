/*
 * Supplies the state object that records AddTextView commands and relays them to attached views.
 */
package com.syneno.screens.fragments.tools.fragments.text

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddTextPresenter$$ViewStateProvider`: ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `AddTextView$$State`()
	}
}
