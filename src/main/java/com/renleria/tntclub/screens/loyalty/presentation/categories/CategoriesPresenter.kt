/*
 * Loads loyalty categories for a signed-in user and passes VPN and cash-back actions on to the
 * view. getCategories checks for a token, then subscribes to the repository's categories, maps
 * them to PostType models and tells the view about loading, the result or an error. The
 * subscription is held in compositeDisposable. Whether the tutorial has been shown is read from
 * and saved to the prefs.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.core.categories.CategoriesPrefsWorker
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model.PostCategoriesAllItemsHeader
import com.renleria.tntclub.screens.loyalty.presentation.common.CashBackPresenter
import com.renleria.tntclub.screens.loyalty.presentation.common.LoyaltyMapper
import com.renleria.tntclub.systemdata.ResourceUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class CategoriesPresenter(
    private val repositoryImpl: LoyaltyRepository,
    private val registrationRepository: RegistrationRepository,
    private val mapper: LoyaltyMapper,
    private val resourceUtils: ResourceUtils,
    private val prefs: CategoriesPrefsWorker,
    private val analyticInteractor: ShopAnalyticInteractor
) : FragmentPresenter<CategoriesView>(), CashBackPresenter {

    // Categories
    fun getCategories() {
        // Without a token no request is made, and the view shows a login prompt instead.
        if (registrationRepository.hasToken()) {
            compositeDisposable.plusAssign(
                repositoryImpl.getCategories()
                    .doOnSubscribe {
                        // This hides any login prompt left over from an earlier call without a
                        // token before loading starts.
                        view.hideRequireLogin()
                        view.showLoading()
                    }
                    .doFinally { view.hideLoading() }
                    .map(mapper::toCategoriesModels)
                    .subscribeBy(
                        onSuccess = view::displayCategories,
                        onError = {
                            view.showError(it)
                            Timber.e(it)
                        }
                    )
            )
        } else {
            view.showRequireLogin()
        }
    }

    // Tutorial
    fun onTutorialDisposed() {
        // The flag is saved before the view is told, so isTutorialShown returns true from then on.
        prefs.setIsTutorialShown()
        view.onTutorialDisposed()
    }

    fun isTutorialShown() = prefs.isTutorialShown()

    /**
     * Each call posts a new header built with no arguments, whatever the value of enabled is.
     */
    override fun updateHeader(enabled: Boolean) {
        view.updateHeader(PostCategoriesAllItemsHeader())
    }

    /**
     * The view changes the VPN state first, and then the header is refreshed.
     */
    override fun enableVpn() {
        view.enableVpn()
        updateHeader(true)
    }

    override fun disableVpn() {
        view.disableVpn()
        updateHeader(false)
    }

    override fun installCertAndTryToEstablishConnection() {
        view.installCertAndTryToEstablishConnection()
    }

}
