/*
 * Loads the cabinet's order list for the selected group and moves the view through its loading,
 * content, empty and error states. Every view attach and every group change runs
 * loadOrdersByCurrentGroup. That load stores the server's empty-state titles so getTitleForEmpty
 * can prefer them over local string resources. The analytics screen event is sent only when
 * showInTabs is called.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.presenters

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.entity.NoAuthException
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.cabinet.orders.CabinetOrdersInteractor
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.screens.cabinet.mappers.CabinetOrdersMapper
import com.renleria.tntclub.featureshop.screens.cabinet.views.ShopCabinetView
import com.renleria.tntclub.systemdata.ResourceUtils

@InjectViewState
class ShopCabinetPresenter(
    private val interactor: CabinetOrdersInteractor,
    private val mapper: CabinetOrdersMapper,
    private val resourceUtils: ResourceUtils,
    private val analyticInteractor: ShopAnalyticInteractor
) : BasePresenterKt<ShopCabinetView>() {

    /**
     * ALL is the starting group, so the first load after attaching asks for all orders.
     */
    private var currentGroup: OrderGroup = OrderGroup.ALL

    /**
     * Stays null until a load succeeds, and each later successful load replaces it.
     */
    private var emptyTitles: Map<OrderGroup, String>? = null

    override fun attachView(view: ShopCabinetView) {
        super.attachView(view)
        // Moxy calls attachView each time a view attaches, so the list is fetched again whenever
        // the screen is shown.
        loadOrdersByCurrentGroup()
    }

    fun selectGroup(group: OrderGroup) {
        // The group is set before loading because the load reads currentGroup for the request, the
        // mapping and the empty text.
        currentGroup = group
        loadOrdersByCurrentGroup()
    }

    fun showInTabs() {
        analyticInteractor.sendScreen(ShopAnalytic.Screen.CABINET)
    }

    fun openOrderDetail(id: Int) {
        viewState.toOrderDetail(id)
    }

    fun loadOrdersByCurrentGroup() {
        coroutine(
            {
                viewState.showLoading()

                val data = interactor.loadScreenInfo(currentGroup)
                // Stored before the empty check because getTitleForEmpty reads this field, not
                // data.
                this@ShopCabinetPresenter.emptyTitles = data.emptyTitles

                viewState.loadData(mapper.map(data, currentGroup))

                // Emptiness is judged on the raw orders, not on the mapped output.
                if (data.orders.isEmpty()) {
                    viewState.showEmptyView(getTitleForEmpty())
                } else {
                    viewState.hideEmptyView()
                }

                // Only a successful load reaches this, so it clears an error left by an earlier
                // failed load.
                viewState.hideErrorView()
                viewState.hideLoading()
            },
            ::errorHandle
        )
    }

    private fun getTitleForEmpty() = when (currentGroup) {
        // A server title for the group wins; the local resource is used when the map is null or
        // has no entry for that group.
        OrderGroup.ALL -> emptyTitles?.get(OrderGroup.ALL) ?: resourceUtils.getString(R.string.cabinet_orders_empty_all)
        OrderGroup.PURCHASES -> emptyTitles?.get(OrderGroup.PURCHASES) ?: resourceUtils.getString(R.string.cabinet_orders_empty_orders)
        OrderGroup.ACCRUALS -> emptyTitles?.get(OrderGroup.ACCRUALS) ?: resourceUtils.getString(R.string.cabinet_orders_empty_offers)
    }

    private fun errorHandle(throwable: Throwable) {
        viewState.hideLoading()

        // An authorization failure gets no retry action, while any other failure gets one that
        // reruns the load for the current group.
        if (throwable is NoAuthException) {
            viewState.showError(ErrorViewState.FromRes.Authorization)
        } else {
            viewState.showError(ErrorViewState.FromRes.Unknown.apply {
                retryClick = ::loadOrdersByCurrentGroup
            })
        }

        // This event is sent for every failure, whichever error is shown.
        analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_cabinet))
    }
}
