package com.renleria.tntclub.featureshop.screens.coupons.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import com.renleria.tntclub.featureshop.screens.coupons.presenters.`CouponReleaseView$$State`

// Moxy finds this provider by the presenter's class name.
class `CouponReleasePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CouponReleaseView$$State`()
}
