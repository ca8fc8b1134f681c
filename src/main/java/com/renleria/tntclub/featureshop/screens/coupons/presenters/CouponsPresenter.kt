/*
 * When the first view attaches, loads the coupon groups screen for virtual orders, maps it for the
 * view and reports the screen to analytics. Failures route to an error dialog whose actions either
 * exit or rerun the load.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.coupons.mappers.CouponMapper
import com.renleria.tntclub.systemdata.ResourceUtils

class CouponsPresenter(private val interactor: ShopGroupsInteractor,
                       private val mapper: CouponMapper,
                       private val router: FlowRouter,
                       private val analyticInteractor: ShopAnalyticInteractor,
                       private val resourceUtils: ResourceUtils
) : BasePresenterKt<CouponsView>() {

    override fun onFirstViewAttach() {
        loadData()
    }

    /**
     * A user who cannot choose a coupon gets the no-auth dialog instead of the release screen for
     * this group id.
     */
    fun onGroupClick(id: Int) {
        if (interactor.canChooseCoupon())
            router.navigateTo(Screens.ReleaseCouponByGroup(id))
        else
            router.showNoAuthDialog()
    }

    fun back() {
        router.exit()
    }

    /**
     * Only the ERROR and PURCHASE_ERROR tags, matched by enum name, are handled. Negative or
     * cancel exits, and positive reruns onFirstViewAttach and so loadData. Other tags or action
     * ids do nothing.
     */
    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        when (dialogTag) {
            DialogKey.ERROR.name,
            DialogKey.PURCHASE_ERROR.name -> when (actionId) {
                "action_negative", "action_cancel" -> router.exit()
                "action_positive" -> onFirstViewAttach()
            }
        }
    }

    private fun loadData() {
        // The error view is cleared first, so a retry from the error dialog starts without a stale
        // error view.
        viewState.hideErrorView()
        coroutine({
            val info = interactor.getGroupsScreenByType(OrderType.VIRTUAL)
            // A null result sends nothing to the view and no screen analytics.
            if (info != null) {
                analyticInteractor.sendScreen(ShopAnalytic.Screen.COUPONS)
                viewState.loadScreen(info.imageId, mapper.map(info))
            }
        }, { showError(it) })
    }

    /**
     * Every failure gets the same ERROR dialog plus an analytics error event naming the coupon
     * list screen.
     */
    private fun showError(t: Throwable) {
        router.showDialog(Screens.DialogByKey(DialogKey.ERROR))
        analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils
                .getString(R.string.analytics_error_screenname_coupon_list))
    }

}
