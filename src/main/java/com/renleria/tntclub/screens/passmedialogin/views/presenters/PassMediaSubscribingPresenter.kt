/*
 * Presenter for the subscription-consent step after PassMedia login. Attaching a view pushes the
 * agreement, slogan and news-agreement texts from the interactor. The presenter keeps the checkbox
 * state and sends it with the user's token when subscribe is tapped. Only a true reply stores the
 * user data and finishes the step.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters

import com.renleria.repository.utils.NetworkUtils
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.screens.passmedialogin.domain.PassMediaInteractor
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaSubscribingView
import com.renleria.tntclub.screens.passmedialogin.views.model.UserData

import moxy.InjectViewState

import timber.log.Timber

@InjectViewState
class PassMediaSubscribingPresenter(
        private val interactor: PassMediaInteractor,
        private val networkUtils: NetworkUtils
) : BasePresenterKt<PassMediaSubscribingView>() {

    /**
     * Stays false until the checkbox reports otherwise, so an untouched box sends false.
     */
    private var isNewsSubscribing = false

    override fun attachView(view: PassMediaSubscribingView) {
        super.attachView(view)
        viewState.setAgreement(interactor.getSubscribingAgreement())
        viewState.setSlogan(interactor.getSubscribingSlogan())
        viewState.setNewsAgreement(interactor.getSubscribingNewsAgreement())
    }

    /**
     * Cancel and back both only clear network cookies.
     */
    fun cancelClicked() {
        networkUtils.clearCookies()
    }

    fun onBackPressed() {
        networkUtils.clearCookies()
    }

    fun onNewCheckBoxClicked(isNewsSubscribing: Boolean) {
        this.isNewsSubscribing = isNewsSubscribing
    }

    fun subscribeBtnClicked(userData: UserData) {
        // A false reply ends with an error on the view. A stream error is only logged through
        // Timber, with no view call.
        autoBind(interactor.sendThatUserSubscribed(userData.token, isNewsSubscribing)
                .subscribe(
                        { isSucces ->
                            if (isSucces) {
                                interactor.storeTokenAndUserData(userData)
                                viewState.finishSubscribing()
                            } else {
                                viewState.finishWithError()
                                Timber.e("PassMediaSubscribingPresenter. Subscribing mailing agreement failed")
                            }
                        },
                        Timber::e
                ))
    }

}
