/*
 * Loads the user's successful loyalty offers as payment posts and keeps a VPN-state header in step
 * with the view. load first checks for a stored token: without one it only asks the view for a
 * login prompt, otherwise it fetches offers, maps them and drives the loading, empty, list and
 * error states. VPN toggles and cash-back cancel events all rebuild the header through
 * updateHeader. Subscriptions are added to compositeDisposable, and every path calls view, so each
 * assumes attachView has run.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.loyalty.presentation.common.CashBackCancelListener
import com.renleria.tntclub.screens.loyalty.presentation.common.CashBackPresenter
import com.renleria.tntclub.screens.loyalty.presentation.common.LoyaltyMapper
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostPaymentsHeader
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class PaymentsPresenter(
    private val loyaltyRepository: LoyaltyRepository,
    private val registrationRepository: RegistrationRepository,
    private val mapper: LoyaltyMapper
) : FragmentPresenter<PaymentsView>(), CashBackPresenter {

    override fun attachView(view: PaymentsView) {
        super.attachView(view)

        // A cancel event resets the header to the VPN-off state. Errors are only logged, and an
        // error ends this subscription, so later cancels are not seen.
        compositeDisposable += CashBackCancelListener().subscribeBy(
            onNext = {
                updateHeader(false)
            },
            onError = Timber::d
        )
    }

    override fun disableVpn() {
        view.disableVpn()
        updateHeader(false)
    }


    override fun enableVpn() {
        view.enableVpn()
        updateHeader(true)
    }

    fun load() {
        if (registrationRepository.hasToken()) {
            // doOnEvent fires on both success and error, so the loading indicator is hidden on
            // either outcome before the subscriber runs.
            compositeDisposable += loyaltyRepository.getSuccessOffers()
                .map(mapper::toPaymentModels)
                .doOnSubscribe {
                    // This runs on each subscription, so a reload clears a placeholder or login
                    // prompt left from an earlier call.
                    view.showLoading()
                    view.hideEmptyPlaceHolder()
                    view.hideRequireLogin()
                }
                .doOnError(Timber::d)
                .doOnEvent { _, _ ->
                    view.hideLoading()
                }
                .subscribeBy(
                    onSuccess = {
                        if (it.empty) {
                            // displayPayments is still called afterwards, with the possibly empty
                            // list.
                            view.showEmptyPlaceHolder()
                        }
                        view.displayPayments(it.posts)
                    },
                    onError = view::showError
                )
        } else {
            // No request is made without a token.
            view.showRequireLogin()
        }
    }

    override fun updateHeader(vpnState: Boolean) {
        // The header carries only the VPN flag.
        view.updateHeader(PostPaymentsHeader(vpnState))
    }

    override fun installCertAndTryToEstablishConnection() {
        view.installCertAndTryToEstablishConnection()
    }
}
