package com.renleria.tntclub.base.view

import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A fragment view with a progress overlay and an error view. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FragmentViewKt : BaseViewKt {
    fun showLoading()
    fun hideLoading()
    fun showError(errorViewState: ErrorViewState)
    fun hideErrorView()
}
