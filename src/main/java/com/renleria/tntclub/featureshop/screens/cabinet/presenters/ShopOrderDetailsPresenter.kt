/*
 * Shows one order's details, loaded once for the injected order id when the first view attaches.
 * On failure it opens an error dialog through the router. The dialog's button result comes back
 * through onDialogActionClicked, where the positive action retries the load and the negative or
 * cancel action leaves the flow.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.presenters

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.cabinet.details.OrderDetailsInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.OrderId
import com.renleria.tntclub.featureshop.screens.cabinet.mappers.OrderDetailsMapper
import com.renleria.tntclub.featureshop.screens.cabinet.views.ShopOrderDetailsView
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.systemdata.ResourceUtils
import timber.log.Timber

@InjectViewState
class ShopOrderDetailsPresenter(
    private val interactor: OrderDetailsInteractor,
    @OrderId private val orderId: PrimitiveWrapper<Int>,
    private val mapper: OrderDetailsMapper,
    private val resourceUtils: ResourceUtils,
    private val analyticInteractor: ShopAnalyticInteractor,
    private val router: FlowRouter
) : BasePresenterKt<ShopOrderDetailsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy runs onFirstViewAttach once per presenter, so a view that attaches again does not
        // trigger a new fetch.
        loadData()
    }

    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        // Results from other dialogs are ignored, the data argument is unused, and unknown action
        // ids do nothing.
        if (dialogTag == DialogKey.ERROR.name) {
            when (actionId) {
                "action_positive" -> {
                    loadData()
                }
                "action_negative",
                "action_cancel" -> {
                    router.exit()
                }
            }
        }
    }

    private fun loadData() {
        coroutine(
            {
                val data = interactor.loadScreenInfo(orderId.value)
                // A null result leaves the screen unchanged and shows no error.
                data?.let { order ->
                    viewState.loadScreenInfo(
                        resourceUtils.getString(R.string.order_number_template, order.number),
                        mapper.map(order, interactor.orderConfig)
                    )
                }
            },
            {
                Timber.d(it)
                // The ERROR key matches the check in onDialogActionClicked, so this dialog's
                // buttons lead to a retry or an exit.
                router.showDialog(Screens.DialogByKey(DialogKey.ERROR))
                analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_order))
            }
        )
    }
}
