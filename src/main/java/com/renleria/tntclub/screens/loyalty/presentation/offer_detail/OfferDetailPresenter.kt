/*
 * Loads one offer detail from the repository and sends the result or error to the view. It shows
 * loading while the request runs, and the subscription is added to compositeDisposable.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offer_detail

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository
import io.reactivex.rxkotlin.subscribeBy

class OfferDetailPresenter(
        private val loyaltyRepository: LoyaltyRepository
) : FragmentPresenter<OfferDetailView>() {

    fun getOfferDetail(offerId: Int) {
        // doOnSubscribe shows the loading view. doFinally hides it after success, after an error,
        // or when the subscription is disposed.
        compositeDisposable.add(loyaltyRepository.getOfferDetail(offerId)
                .doOnSubscribe {
                    view.showLoading()
                }.doFinally {
                    view.hideLoading()
                }
                .subscribeBy(
                        onError = view::showError,
                        onSuccess = view::showOfferDetail
                )
        )
    }

}
