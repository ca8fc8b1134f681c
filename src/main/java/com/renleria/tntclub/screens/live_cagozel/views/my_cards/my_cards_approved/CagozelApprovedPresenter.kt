/*
 * Presenter for the approved cards. It loads them into the view on attach and on reload, sends a
 * card to the contest and shows the result in a CagozelDialog, and shares a card's URL before
 * marking it shared. After a successful send or a share, it loads the list again without
 * scrolling.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved

import android.content.Context
import android.content.Intent
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.analytics.Analytics
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * My approved cards: a card is shared first, then it can be sent to the contest.
 */
class CagozelApprovedPresenter(
    private val interactor: CagozelApprovedInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val context: Context,
    private val analytics: Analytics
) : FragmentPresenter<CagozelApprovedView>() {

    override fun attachView(view: CagozelApprovedView?) {
        super.attachView(view)
        fetchData(false)
    }

    fun reload() {
        // Loads only with an attached view, and a reload scrolls back to the top.
        view?.also { fetchData(true) }
    }

    private fun fetchData(isScrollToTop: Boolean) {
        view.showLoading()
        compositeDisposable += interactor.fetchData()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe({
                view.hideLoading()
                // A null result becomes an empty list.
                view.initUi(it ?: emptyList(), isScrollToTop)
            }, { view?.showError(it) })
    }

    /** The card's button: an approved, shared card goes to the contest. */
    fun sendToCompetition(cardId: String) {
        // The first value of the result picks the dialog: "TO_COMPETITION" after a send, "error"
        // otherwise. The pair carries that flag on with the dialog content.
        compositeDisposable += interactor.sendApprovedToCompetition(cardId)
            .flatMap { (sent, _) -> interactor.getCagozelDialogContent(if (sent) "TO_COMPETITION" else "error").map { sent to it } }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(onError = Timber::e) { (sent, dialog) ->
                view.showCagozelDialog(dialog)
                // Only a successful send reloads the list.
                if (sent) fetchData(false)
            }
    }

    /** Shares the card's photo through the apps of the device, then marks the card shared. */
    fun shareCard(cardId: String, contentUrl: String) {
        // The URL is sent as plain text through a chooser, and the card is marked shared right
        // after the chooser is started, whatever the user picks.
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, contentUrl)
        view.startActivityFromIntent(Intent.createChooser(send, context.getString(R.string.cagozel_share_title)))
        // This call is not bound to the view's lifecycle, so the reload checks that a view is
        // still attached.
        compositeDisposable += interactor.setCardShared(cardId)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .subscribeBy(onError = Timber::e) { view?.also { fetchData(false) } }
    }
}
