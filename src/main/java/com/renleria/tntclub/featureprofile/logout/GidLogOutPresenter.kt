/*
 * Drives the logout screen through LogOutInteractor: it fetches the logout URL, stores a cookie
 * timestamp and checks whether cookies may change, all subscribed on the io scheduler. Finishing
 * logout calls the handler, network cookie clearing and the profile repository, in that order.
 */
package com.renleria.tntclub.featureprofile.logout

import android.content.Context
import android.webkit.ValueCallback
import com.renleria.repository.utils.NetworkUtils
import com.renleria.tntclub.base.profile.LogoutHandlerKt
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.profile.interactor.LogOutInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class GidLogOutPresenter(
    private val interactor: LogOutInteractor,
    private val logoutHandlerKt: LogoutHandlerKt,
    private val networkUtils: NetworkUtils
) : BasePresenterKt<GidLogOutView>() {

    /**
     * If the fetched URL is already the logout callback, logout completes without loading a page;
     * otherwise the page opens with the d-session header, which is sent as an empty string when
     * diSession is null.
     */
    private fun onLoginPageUrl(url: String) {
        when {
            url.contains("tntclub://gid/logout") -> {
                logoutHandlerKt.doLogout()
                networkUtils.clearCookies()
                interactor.profileRepository.doLogout()
            }
            else -> viewState.loadUrl(url, hashMapOf("d-session" to (interactor.diSession ?: "")))
        }
    }

    fun loadLoginPage() {
        autoBind(interactor.getLogOutUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ url -> onLoginPageUrl(url) }, { fail -> viewState.showErrorToast() }))
    }

    /**
     * Errors show the error toast through doOnError, and the empty error consumer keeps them from
     * going unhandled; a false result clears nothing and never calls the callback.
     */
    fun onAttemptToClearCookies(context: Context, callback: ValueCallback<Boolean>) {
        autoBind(interactor.isCookiesChangeAllowed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { viewState.showErrorToast() }
                .subscribe({ isChangeAllowed ->
                    when (isChangeAllowed) {
                        true -> viewState.clearCookies(context, callback)
                        false -> {
                        }
                    }
                }, { })
        )
    }

    fun onLogoutCompleted() {
        logoutHandlerKt.doLogout()
        networkUtils.clearCookies()
        interactor.profileRepository.doLogout()
    }

    /**
     * filter drops a false result, so the timestamp is stored only when cookie changes are
     * allowed; any error is ignored.
     */
    fun storeCookiesTimestamp() {
        autoBind(interactor.isCookiesChangeAllowed()
                .subscribeOn(Schedulers.io())
                .filter { isChangeAllowed -> isChangeAllowed }
                .flatMapCompletable({ interactor.storeCookiesTimestamp() })
                .subscribe({ }, { }))
    }
}
