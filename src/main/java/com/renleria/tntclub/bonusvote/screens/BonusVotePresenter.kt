/*
 * Drives the bonus voting screen. It loads the voting configuration through the interactor on the
 * io scheduler, maps it to a post list and hands that list to the view on the main scheduler. Each
 * load also stores the vote id, the scanner barcodes and the dialog configs, and later user
 * actions read them back: opening the scanner, confirming a vote and accepting a barcode. Errors
 * go to one handler, which either reports missing authorization or offers a retry through reload.
 * Analytic event names arrive separately and may still be null, in which case their events are
 * skipped.
 */
package com.renleria.tntclub.bonusvote.screens

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.bonusvote.MainMapper
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteButtonPost.BonusVoteButtonIntent
import com.renleria.tntclub.bonusvote.adapters.delegates.EpicaSecondTitlePost
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.bonusvoting.entity.AnalyticEventNames
import com.renleria.tntclub.domain.bonusvoting.entity.BonusVoteConfig
import com.renleria.tntclub.domain.bonusvoting.entity.NoAuthException
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.VotingState
import com.renleria.tntclub.domain.bonusvoting.usecases.BonusVoteInteractor
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.entity.PostType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class BonusVotePresenter(
    private val schedulers: SchedulersProvider,
    private val interactor: BonusVoteInteractor,
    private val mapper: MainMapper,
    private val googleAnalytics: Analytics,
    private val imageLoader: ImageLoader
) : BasePresenterKt<BonusVoteView>() {

    companion object {
        private const val DIALOG_CONFIRMATION_KEY = "confirmation"
        private const val DIALOG_SCAN_FAIL_KEY = "scan_fail"
        private const val DIALOG_SUCCESS_KEY = "success"
    }

    private var analyticEventNames: AnalyticEventNames? = null
    /**
     * Stays -1 until a load returns CanVoting or CanScanBarCode; voting and the confirmation
     * dialog are gated on it being non-negative.
     */
    private var voteId = -1
    /**
     * Option picked in votingDialog, held until the confirmation dialog succeeds.
     */
    private var voteOptionalId = -1
    /**
     * Keeps the same list instance; resetBarcodes refills it and openScanner passes it on.
     */
    private val barcodes = ArrayList<String>()
    /**
     * Empty until the first load succeeds, so dialogs and the scanner cannot open before then.
     */
    private var dialogConfigMap = mapOf<String, DialogConfig>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs alongside the first reload, which does not wait for the event names.
        interactor.getEventsForAnalytic()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe(
                { analyticEventNames = it },
                { errorHandle(it) }
            )
            .autoBind()

        reload()
    }

    fun barcodeAccepted() {

        // Saves the scan and then reloads without forcing an update; the success-scan event fires
        // only when the save completes.
        interactor.saveScannerResult(voteId)
            .doOnComplete {
                analyticEventNames?.successScan?.let { sendAnalyticEventIfNotEmpty(it) }
            }
            .andThen(load(false))
            .loadResultHandle()
    }

    fun showScreen() {
        analyticEventNames?.also {
            it.showScreenNameEvent?.also { screen ->
                if (screen.screenName.isNotBlank())
                    googleAnalytics.sendScreen(screen)
            }
        }
    }

    fun reload() {
        load()
            .loadResultHandle()
    }

    fun onDialogVoteSuccess() {
        if (voteOptionalId >= 0)
            doVote(voteOptionalId)
        // Reset even when no vote was made, so a repeated confirmation cannot vote twice.
        voteOptionalId = -1
    }

    fun votingDialog(voteOptionalId: Int) {
        this.voteOptionalId = voteOptionalId
        // Before any load sets voteId, the option is stored but no dialog appears.
        if (voteId >= 0)
            showDialogByTag(DIALOG_CONFIRMATION_KEY)
    }

    fun buttonClickHandler(intentId: BonusVoteButtonIntent) {
        when (intentId) {
            BonusVoteButtonIntent.BARCODE_SCANNER -> openScanner()
            else -> {
            }
        }
    }

    /**
     * No observeOn here, because loadResultHandle switches to main itself.
     */
    private fun load(forceUpdate: Boolean = true): Single<BonusVoteConfig> =
        interactor.loadFullContent(forceUpdate)
            .subscribeOn(schedulers.io)

    private fun openScanner() {
        analyticEventNames?.apply {
            openScanner?.let { sendAnalyticEventIfNotEmpty(it) }
        }

        interactor.canScan()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe(
                {
                    // The scanner opens only if a scan-fail dialog config was loaded; the value
                    // that canScan emits is not used.
                    dialogConfigMap[DIALOG_SCAN_FAIL_KEY]?.let {
                        viewState.openBarCodeScanner(barcodes, it)
                    }
                },
                { errorHandle(it) }
            )
            .autoBind()
    }

    private fun Single<BonusVoteConfig>.loadResultHandle() {
        var needScroll = false
        // needScroll is set in doOnSuccess before the subscriber reads it, because both run in the
        // same chain. The flatMap waits for every header image to preload, via toList, and then
        // re-emits the config.
        this
            .doOnSuccess {
                setVotingId(it.votingState)
                needScroll = it.votingState is VotingState.CanVoting
                dialogConfigMap = it.bonusVoteDialogConfig
            }
            .flatMap { config ->
                preloadDialogResources(config.bonusVoteDialogConfig).toList().map { config }
            }
            .map { mapper.toMainPostList(it) }
            .observeOn(schedulers.main)
            .doOnSuccess { preloadDialogResources(dialogConfigMap) }
            .subscribe(
                { showPosts(it, needScroll) },
                { errorHandle(it) }
            )
            .autoBind()
    }

    private fun showPosts(
        list: List<PostType>,
        withSpecialHandle: Boolean
    ) {
        viewState.initUI(list)

        if (withSpecialHandle) {
            // After 500 ms, scrolls to the first EpicaSecondTitlePost; if there is none,
            // indexOfFirst passes -1.
            Completable.complete()
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.main)
                .subscribe {
                    val pivotPos =
                        list.indexOfFirst { it is EpicaSecondTitlePost }
                    viewState.scrollTo(pivotPos)
                }
        }

        // Runs at once, before the delayed scroll.
        viewState.hideLoading()
    }

    private fun setVotingId(votingState: VotingState) {
        // Other states leave voteId and barcodes from the previous load unchanged.
        when (votingState) {
            is VotingState.CanVoting -> {
                voteId = votingState.id
            }
            is VotingState.CanScanBarCode -> {
                voteId = votingState.id
                resetBarcodes(votingState.barcodes)
            }
            else -> {
            }
        }
    }

    private fun resetBarcodes(barcodes: ArrayList<String>) {
        // Replaces the list rather than merging it; duplicate barcodes are kept.
        this.barcodes.clear()
        this.barcodes.addAll(barcodes)
    }

    private fun doVote(voteId: Int) {
        // The stored voteId identifies the voting and the parameter the chosen option. The success
        // dialog uses dialog configs from the previous load, because loadResultHandle updates them
        // afterwards.
        interactor.doVote(this.voteId, voteId)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .doOnSuccess { showDialogByTag(DIALOG_SUCCESS_KEY) }
            .loadResultHandle()
    }

    private fun errorHandle(t: Throwable) {
        viewState.hideLoading()

        // Authorization errors skip the retry dialog and logging.
        if (t is NoAuthException) {
            viewState.noAuthError()
            return
        }

        viewState.showErrorDialog(t) { reload() }
        Timber.d(t)
    }

    private fun sendAnalyticEventIfNotEmpty(event: Event) {
        // Sends nothing if either the name or the category is blank.
        if (event.eventName.isBlank() || event.category.isBlank())
            return

        googleAnalytics.sendEvent(event)
    }

    /**
     * An unknown tag shows nothing.
     */
    private fun showDialogByTag(tag: String) = dialogConfigMap[tag]?.let { viewState.showDialog(it) }

    private fun preloadDialogResources(dialogConfigMap: Map<String, DialogConfig>): Observable<Unit> {
        // Duplicate header image ids are dropped, so three dialogs sharing two images start two
        // downloads. The Observable runs only when subscribed.
        return Observable.fromIterable(dialogConfigMap.values)
            .subscribeOn(schedulers.io)
            .map { it.headerImageId }
            .distinct()
            .map {
                imageLoader.byImageId(it).downloadOnly(false)
            }
    }
}
