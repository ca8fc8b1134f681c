/*
 * Drives the card screen. On attach it loads the item list and checks for a pending card update to
 * show as a dialog, and it maps button ids to analytics events and follow-up actions. Every Rx
 * chain subscribes on the io scheduler, delivers on the main scheduler and is added to
 * compositeDisposable. Most chains are also bound to a fragment lifecycle event: STOP for loading
 * and DESTROY_VIEW for button actions. Results are pushed straight to view, so a view must be
 * attached first.
 */
package com.renleria.tntclub.screens.live_cagozel.views.main

import android.content.Context
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.core.cagozel.analitics.CagozelAnalyticsEvent
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelMainInteractor
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber

class CagozelMainPresenter(
    private val interactor: CagozelMainInteractor,
    private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val analytics: Analytics
) : FragmentPresenter<CagozelMainView>() {

    /**
     * The superclass call comes first so that view is set before fetchData and the update check
     * deliver to it. The update check is bound to STOP, so if the fragment stops before the result
     * arrives, no dialog is shown.
     */
    override fun attachView(view: CagozelMainView?) {
        super.attachView(view)
        fetchData()
        compositeDisposable += interactor.checkCardUpdates()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = this.view::showCagozelDialog
            )
    }

    /**
     * Emits a fixed empty list, so initUi always receives zero items; reload runs this again.
     */
    private fun fetchData() {
        compositeDisposable += Single.just(emptyList<PostType>())
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = view::initUi
            )
    }

    /**
     * Matching goes through toLowerCase, so "BUTTON_MY" and "button_my" pick the same branch. Each
     * known branch sends its analytics event before any asynchronous work.
     */
    fun onButtonClicked(buttonId: String) {
        when (buttonId.toLowerCase()) {
            "button_my" -> {
                analytics.sendEvent(CagozelAnalyticsEvent.MYCARDS)
                compositeDisposable += interactor.cardsAuthState
                    .subscribeOn(schedulersProvider.io)
                    .observeOn(schedulersProvider.main)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe({ signedIn ->
                        if (signedIn == true) {
                            // Opening the card list is not implemented yet
                            context.getString(R.string.cagozel_mycards_toolbar_title)
                                .let { TODO() }
                        } else if (signedIn == false) {
                            // signedIn is compared with true and with false explicitly, so a null
                            // value triggers neither branch.
                            view.showNoAuthDialog()
                        }
                    }, Timber::e)
            }
            "button_competition" -> {
                analytics.sendEvent(CagozelAnalyticsEvent.COMPETITIONCARDS)
                // Opening the card list is not implemented yet
                context.getString(R.string.cagozel_competition_toolbar_title)
                    .let { TODO() }
            }
            "button_create" -> {
                analytics.sendEvent(CagozelAnalyticsEvent.CREATECARD)
                // zipWith waits for both the auth state and the create check and pairs them. For
                // example, (true, false) leads to the cannot-create dialog, and (false, anything)
                // leads to the no-auth dialog.
                compositeDisposable += interactor.cardsAuthState
                    .zipWith(interactor.checkIfCanCreateCard())
                    .subscribeOn(schedulersProvider.io)
                    .observeOn(schedulersProvider.main)
                    .subscribe({ (signedIn, canCreate) ->
                        if (signedIn) {
                            if (canCreate == true) {
                                view.startCreateCardActivity()
                            } else if (canCreate == false) {
                                // This nested chain goes into the same compositeDisposable and is
                                // bound to DESTROY_VIEW.
                                compositeDisposable += interactor.getCantCreateCardDialog()
                                    .subscribeOn(schedulersProvider.io)
                                    .observeOn(schedulersProvider.main)
                                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                    .subscribe(view::showCagozelDialog, Timber::e)
                            }
                        } else {
                            view.showNoAuthDialog()
                        }
                    }, Timber::e)
            }
            "button_rules" -> {
                analytics.sendEvent(CagozelAnalyticsEvent.RULES)
                // Zipping with a constant passes the url through unchanged. A blank url, such as
                // "" or " ", opens nothing.
                compositeDisposable += interactor.getRulesUrl()
                    .zipWith(Single.just("button_rules")) { url, _ -> url }
                    .subscribeOn(schedulersProvider.io)
                    .observeOn(schedulersProvider.main)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe { it ->
                        if (it.isNotBlank())
                            view.openUrlInWebView(it)
                    }
            }
            else -> {
                Timber.e("Unknown button id, fuck this")
            }
        }
    }

    /**
     * Refetches only while a view is attached; with a null view it does nothing.
     */
    fun reload() {
        view?.also {
            fetchData()
        }
    }

}
