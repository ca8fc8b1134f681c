/*
 * Presenter that loads the first page of cards into the view's initUi when the view attaches or
 * asks to reload, and appends later pages through addItems.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * The contest's cards: the first page on attach and on reload, later pages from a cursor.
 */
class CagozelAllCardsPresenter(
    private val interactor: CagozelAllCardsInteractor,
    private val schedulersProvider: SchedulersProvider
) : FragmentPresenter<CagozelAllCardsView>() {

    override fun attachView(view: CagozelAllCardsView?) {
        super.attachView(view)
        reload()
    }

    fun reload() {
        // Without an attached view nothing is loaded; both callbacks use the view captured here.
        val view = view ?: return
        view.showLoading()
        compositeDisposable += interactor.fetchData(null)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(onError = { view.showError(it) }) {
                // Loading is hidden before initUi, which is told that nothing is still loading.
                view.hideLoading()
                view.initUi(it, false)
            }
    }

    /**
     * Later pages show no loading state, and the view is looked up only when the result arrives,
     * so a detached view receives nothing.
     */
    fun loadFrom(from: Long) {
        compositeDisposable += interactor.fetchData(from)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(onError = { view?.showError(it) }) { view?.addItems(it) }
    }
}
