/*
 * Loads the user's cards under moderation and handles the create-card button. fetchData shows the
 * loading view, then runs the interactor's load on the io scheduler and delivers on the main one,
 * to the list or to the error view. attachView loads right after attaching, while reload loads
 * only when a view is attached. The button checks login first and then whether a card may be
 * created, and chooses between the alert, card creation and the dialog. Each subscription joins
 * compositeDisposable and ends when the fragment's view is destroyed.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation

import android.content.Context
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * My cards under moderation: loads them on attach and on reload; the empty list's button starts
 * a new card unless one is still being checked.
 */
class CagozelModerationPresenter(
    private val interactor: CagozelModerationInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val context: Context
) : FragmentPresenter<CagozelModerationView>() {

    override fun attachView(view: CagozelModerationView?) {
        super.attachView(view)
        fetchData()
    }

    fun reload() {
        // Without an attached view the reload is skipped, because fetchData calls the view
        // directly.
        view?.also { fetchData() }
    }

    private fun fetchData() {
        view.showLoading()
        compositeDisposable += interactor.fetchData()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe({
                view.hideLoading()
                // A null result becomes an empty list, so initUi always gets a list.
                view.initUi(it ?: emptyList(), false)
            }, { view?.showError(it) })
    }

    fun onCreateNewCardButtonClicked(clicked: Boolean) {
        // The two checks run one after the other, and the map pairs their results, so the
        // subscriber sees both at once; for example (true, false) ends in the dialog branch.
        compositeDisposable += interactor.checkIfUserIsLogged()
            .flatMap { logged -> interactor.checkIfUserCanCreateCard().map { logged to it } }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(onError = Timber::e) { (logged, canCreate) ->
                when {
                    // Login decides first: a user who is not logged in gets the alert whatever
                    // canCreate holds.
                    !logged -> view.showNoAuthorizationAlert()
                    // When creation is not allowed, the else branch fetches the dialog content and
                    // shows it, and it logs any error.
                    canCreate -> view.goToCreateCardActivity()
                    else -> compositeDisposable += interactor.getCagozelDialogContent()
                        .subscribe(view::showCagozelDialog, Timber::e)
                }
            }
    }
}
