/*
 * Drives a web-based login. It fetches the login page address, then turns a ticket or GID callback
 * URL into user data and tells the view whether to finish login or show the subscription screen.
 * Each chain runs on the io scheduler, switches to main before touching viewState, and is tied to
 * the presenter with autoBind. Both user-data paths end in handleUserData. Errors reach the view
 * as a toast, with an empty string if there is no message. Cookie clearing and timestamp storage
 * depend on the interactor's cookie-change flag.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters

import android.content.Context
import android.webkit.ValueCallback

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaResponse
import com.renleria.tntclub.screens.passmedialogin.domain.PassMediaInteractor
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebClientView
import com.renleria.tntclub.screens.passmedialogin.views.mapper.PassMediaMapper

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import moxy.InjectViewState

@InjectViewState
class PassMediaWebClientViewPresenter(
    private val interactor: PassMediaInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val mapper: PassMediaMapper
) : BasePresenterKt<PassMediaWebClientView>() {

    fun loadLoginPage() {
        interactor.getFullUrl()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .subscribe(
                viewState::loadUrl,
                { viewState.showErrorToast(it.message ?: "") }
            )
            .autoBind()
    }

    // вызывается, когда на WebUI произошла транзакция, которая должна вернуть ticket:
    // адрес страницы и ticket из url передаются в interactor
    fun onTicketReceived(url: String) {
        // Splits at the first "?" and at the first "ticket=": for example, "a/b?ticket=T1" gives
        // ("a/b", "T1"), and zip hands this pair to fetchUserData.
        Singles.zip(
            Single.just(url.substringBefore("?")),
            // без ticket в url передается весь url
            Single.just(url.substringAfter("ticket=", url))
        )
            .flatMap(interactor::fetchUserData)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .subscribe(
                { handleUserData(it) },
                { viewState.showErrorToast(it.message ?: "") }
            )
            .autoBind()
    }

    fun loadGid(url: String) {
        // Unlike onTicketReceived, the URL goes to the interactor whole, without splitting.
        interactor.fetchGidUserData(url)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .subscribe(
                { model -> handleUserData(model) },
                { viewState.showErrorToast(it.message ?: "") }
            )
            .autoBind()
    }

    fun onAttemptToClearCookies(context: Context, callback: ValueCallback<Boolean>) {
        // doOnError shows the toast, and the empty onError handler only absorbs the error. The
        // callback reaches the view only when the flag is true; false does nothing.
        interactor.isCookiesChangeAllowed()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .doOnError { viewState.showErrorToast(it.message ?: "") }
            .subscribe({ isChangeAllowed ->
                if (isChangeAllowed == true)
                    viewState.clearCookies(context, callback)
                else if (isChangeAllowed == false) {
                }
            }, { })
            .autoBind()
    }

    fun storeCookiesTimestamp() {
        // There is no observeOn because the view is never touched. filter drops a false flag, so
        // the timestamp is stored only when changes are allowed, and errors are ignored.
        interactor.isCookiesChangeAllowed()
            .subscribeOn(schedulersProvider.io)
            .filter { isChangeAllowed -> isChangeAllowed }
            .flatMapCompletable { _ -> Completable.fromAction(interactor::storeCookiesTimestamp) }
            .subscribe({ }, { })
            .autoBind()
    }

    private fun handleUserData(response: PostPassMediaResponse?) {
        // A null response and a null isUserSubscribed both fall through to the error toast.
        response?.isUserSubscribed?.let { isUserSubscribed ->
            if (isUserSubscribed) {
                interactor.storeTokenAndUserData(mapper.mapPostPassMediaResponseToViewData(response))
                viewState.onLoginCheck(isUserSubscribed)
            } else {
                viewState.showSubscribingScreen(mapper.mapPostPassMediaResponseToViewData(response))
            }
        } ?: run {
            viewState.showErrorToast(RuntimeException("PostPassMediaResponse is NULL").message ?: "")
        }
    }
}
