/*
 * Drives the voting screen. It loads the main page and the voting options in parallel, adds the
 * user's vote result only when a token exists, and pushes the combined response to the view.
 * subMenu must be set before requestEpicaMainPage. vote must only run after a successful load,
 * because it rebuilds the cached epicaResponse. Scan and vote actions check the token first and
 * show an authorization alert when there is none.
 */
package com.renleria.tntclub.screens.epica

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.epica.repository.api.EpicaApiWorker
import com.renleria.tntclub.screens.epica.repository.model.EpicaResponse
import com.renleria.tntclub.screens.epica.repository.model.EpicaResult
import com.renleria.tntclub.ui.ErrorAlert
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Singles
import timber.log.Timber

class EpicaPresenter(
    private val registrationRepository: RegistrationRepository,
    private val apiWorker: EpicaApiWorker
) : FragmentPresenter<EpicaView>() {
    /**
     * Must be assigned before requestEpicaMainPage, which reads its votingName; reading it
     * unassigned throws.
     */
    lateinit var subMenu: SubMenu

    /**
     * Holds the last response that loaded successfully; vote reads it, so calling vote before any
     * load succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var epicaResponse: EpicaResponse

    fun requestEpicaMainPage() {
        // Both requests run together and fail together. Loading is hidden on either outcome
        // because doOnEvent fires for success and error, and the chain is dropped when the
        // fragment view is destroyed.
        Singles
            .zip(
                apiWorker.getMainPage(),
                apiWorker.getVotingOptions(subMenu.votingName)
            ) { configResponse, voteOptions ->
                Pair(configResponse, voteOptions)
            }
            .flatMap {
                // Without a token, the result request is skipped and a result holding null is
                // used, so the screen shows no counted vote.
                if (registrationRepository.hasToken()) {
                    apiWorker.getEpicaResult(it.second.voting.id).flatMap { epicaResult ->
                        Single.just(EpicaResponse(it.first, it.second, epicaResult))
                    }
                } else {
                    val epicaResult = EpicaResult(null)
                    Single.just(EpicaResponse(it.first, it.second, epicaResult))
                }
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .doOnSubscribe { view.showLoading() }
            .doOnSuccess {
                // Cached before showContent so that a later vote can rebuild the response from it.
                epicaResponse = it
            }
            .doOnEvent { _, _ -> view.hideLoading() }
            .subscribe({
                view.showContent(it)
            }, {
                Timber.d(it)
                view.showError(it)
            })
    }

    /**
     * The camera permission check runs only for users with a token; a granted permission comes
     * back through cameraPermissionGranted.
     */
    fun openScanScreen() {
        if (registrationRepository.hasToken()) {
            view.verifyCameraPermission()
        } else {
            view.showNoAuthorizationAlert()
        }
    }

    fun cameraPermissionGranted() {
        view.displayScanScreen()
    }

    fun voteForParticipant(optionId: Long) {
        if (registrationRepository.hasToken()) {
            view.displayAreYouSureAlert(optionId)
        } else {
            view.showNoAuthorizationAlert()
        }
    }

    fun vote(optionId: Long) {
        apiWorker
            .doVote(optionId)
            .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
            .doOnSubscribe { view.showVoteLoading() }
            .doOnEvent { it -> view.hideVoteLoading() }
            .subscribe(Action {
                // Swaps the result for the chosen option id, so the redraw shows the counted vote
                // without reloading.
                epicaResponse = EpicaResponse(
                    epicaResponse.configResponse,
                    epicaResponse.voteOptions,
                    EpicaResult(optionId)
                )
                view.showContent(epicaResponse)
                view.displayVoteSuccessAlert()
            }, Consumer {
                // On failure, the alert's retry calls vote again with the same option, which
                // starts a fresh request.
                view.showErrorAlert(it, object : ErrorAlert.OnUpdateClickListener {
                    override fun onUpdateClick() {
                        vote(optionId)
                    }
                })
            })
    }
}
