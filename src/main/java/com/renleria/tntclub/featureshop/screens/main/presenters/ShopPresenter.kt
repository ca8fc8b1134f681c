/*
 * Drives the shop main screen: it loads the screen info through the interactor, maps it into list
 * items for the view, and keeps the deep-link map from the same response. Loading runs on every
 * view attach, so coming back to the screen fetches again, and a failure shows a retryable error
 * and sends an analytics event. Category taps and deep links both end in onClickCategory, which
 * picks the screen to open by order type.
 */
package com.renleria.tntclub.featureshop.screens.main.presenters

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.main.ShopMainInteractor
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.screens.main.mappers.ShopMapper
import com.renleria.tntclub.featureshop.screens.main.views.ShopInterface
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject

@InjectViewState
class ShopPresenter @Inject constructor(private val shopInteractor: ShopMainInteractor,
                                        private val mapper: ShopMapper,
                                        private val analyticInteractor: ShopAnalyticInteractor,
                                        private val resourceUtils: ResourceUtils
) : BasePresenterKt<ShopInterface>() {

    /**
     * Stays null until a load succeeds, so a deep link handled before that opens nothing.
     */
    private var linkMap: Map<String, OrderType>? = null

    /**
     * The fetch runs on every attach, not only the first one.
     */
    override fun attachView(view: ShopInterface) {
        super.attachView(view)
        getData()
    }

    /**
     * Shows the loader with no error while the first fetch is pending.
     */
    override fun onFirstViewAttach() {
        viewState.showLoading()
        viewState.hideErrorView()
    }

    fun onShowInTabs() {
        analyticInteractor.sendScreen(ShopAnalytic.Screen.MARKET)
    }

    fun getData() {
        coroutine(
                block = {
                    val info = shopInteractor.getMainScreenInfo()
                    val shopFragmentPostsData = mapper.toPostsShopFragment(info)
                    linkMap = info.deepLinks
                    viewState.apply {
                        hideLoading()
                        setContent(shopFragmentPostsData)
                        hideErrorView()
                    }
                }, onError = {
            viewState.apply {
                hideLoading()
                // Retry runs getData again; retryClick is set on the shared error instance each
                // time a load fails.
                showError(ErrorViewState.FromRes.Unknown.apply { retryClick = ::getData })
            }
            analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_market))
        }
        )
    }


    fun onBalanceClick() {
        viewState.moveToTabAtPosition(1)
    }

    fun onClickCategory(type: OrderType) {
        when (type) {
            OrderType.PROMO -> viewState.openInvites()
            OrderType.PHYSICAL -> viewState.openPosters()
            OrderType.VIRTUAL -> viewState.openCoupons()
        }
    }

    fun handleDeepLink(nextTypeScreenLink: String) {
        // Blank links are ignored. For a link "a/b" with keys "b" and "a/b", both keys match, so
        // two screens can be opened, in map iteration order.
        if (nextTypeScreenLink.isNotBlank()) {
            // Opens every category whose deep link key ends the given link
            linkMap?.forEach { (key, value) ->
                if (nextTypeScreenLink.endsWith(key)) {
                    onClickCategory(value)
                }
            }
        }
    }
}
