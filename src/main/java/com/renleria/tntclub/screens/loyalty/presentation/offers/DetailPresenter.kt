/*
 * Loads the offers for one id from the loyalty repository and reports the result to the attached
 * DetailView, adding the subscription to the inherited compositeDisposable.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import com.renleria.repository.loyalty.repo.LoyaltyRepositoryImpl
import com.renleria.tntclub.base.presenter.FragmentPresenter

import io.reactivex.rxkotlin.subscribeBy

class DetailPresenter(
    private val loyaltyRepository: LoyaltyRepositoryImpl
) : FragmentPresenter<DetailView>() {

    fun getAvailableOffers(offerId: Int) {
        compositeDisposable.add(
            loyaltyRepository.getAvailableOffers(offerId)
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the loader is hidden in
                    // every case.
                    view.hideLoading()
                }
                .subscribeBy(
                    onError = view::showError,
                    onSuccess = view::showAvailableOffers
                )
        )
    }
}
