/*
 * Presenter for a screen that loads a list of post items and routes the user's taps to view
 * actions. On attach it shows a loader and fetches the list through the interactor, then builds
 * the toolbar and recycler on the main thread. Each click handler turns its input into a
 * TntPremierFrgViewState, or into a post for video cards, inside a Single that switches to the
 * main scheduler. handleUiState then maps each state to exactly one view call. Every chain is
 * disposed on a fragment lifecycle event, either STOP or DESTROY, so results that arrive after
 * that event are dropped.
 */
package com.renleria.tntclub.screens.live_tntpremier

import com.renleria.tntclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PremierCard
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ShareIcon
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.VideoItem
import com.renleria.tntclub.screens.live_tntpremier.domain.LiveTntPremierInteractor
import com.renleria.tntclub.screens.live_tntpremier.domain.OpenBrowserCallable
import com.renleria.tntclub.screens.live_tntpremier.domain.OpenMarketCallable
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class TntPremierViewPresenter(private val interactor: LiveTntPremierInteractor, private val schedulersProvider: SchedulersProvider) : FragmentPresenter<TntPremierView>() {

    /**
     * A null view skips showLoading, but loadData still starts.
     */
    override fun attachView(view: TntPremierView?) {
        super.attachView(view)
        view?.showLoading()
        loadData()
    }

    /**
     * Unlike attachView, reload does nothing while no view is attached and does not call
     * showLoading.
     */
    fun reload() {
        if (view != null) loadData()
    }

    /**
     * Called only from loadData's success path, after observeOn has moved delivery to the main
     * scheduler; the toolbar is set up before the recycler receives the list.
     */
    private fun initUi(list: List<PostType>) {
        (view as TntPremierView).initToolbar()
        (view as TntPremierView).initRecycler(list)
    }

    /**
     * Loads on the io scheduler and delivers on main; the subscription ends at fragment STOP, so a
     * load still running then never reaches initUi, and a failure is only logged.
     */
    private fun loadData() {
        interactor
            .loadData()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { initUi(it) }
            )
    }

    /**
     * No schedulers are applied here, and onErrorComplete swallows any failure so that sending a
     * pixel never surfaces an error to the user.
     */
    fun sendPixel(url: String) {
        interactor.sendPixel(url)
            .compose(bindUntilEvent<Any>(FragmentEvent.STOP))
            .onErrorComplete()
            .subscribe()
    }

    fun onExclusiveCardClicked(item: ExclusiveItem) {
        Single
            .just(TntPremierFrgViewState.ShowImagePreview(item))
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { handleUiState(it) }
            )
    }

    /**
     * An IllegalArgumentException from the interactor is shown as the no-auth dialog, any other
     * error is only logged, and a successful result goes through handleUiState.
     */
    fun onSubmitButtonClicked(email: String) {
        interactor
            .processJoinButtonInput(email)
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribeBy(
                onError = {
                    when(it) {
                        is IllegalArgumentException -> (view as TntPremierView).showNoAuthDialog()
                        else -> Timber.e(it)
                    }
                },
                onSuccess = { handleUiState(it) }
            )
    }

    /**
     * Builds a MainFeedPost of type "show" from the card so the view can open it through the same
     * video detail path as feed posts.
     */
    fun onPremierCardClicked(videoItem: VideoItem) {
        val post  = MainFeedPost().apply {
            id = videoItem.id
            type = "show"
            text = videoItem.subtitle
            isVideoPost = true
            // The attachment's last argument is formed from the item's renritecId; a renritecId of
            // 42, for example, yields a path ending in /play/embed/42.
            val mainFeedAttachment = MainFeedAttachment(
                videoItem.cover,
                1.777f,
                "video",
                "https://renritec.ru/play/embed/${videoItem.renritecId}")
            // Copies the item's playback fields onto the attachment and sets isSimpleWebViewVideo
            // to true for every post built here.
            with(mainFeedAttachment) {
                isUmaOnly = videoItem.umaOnly
                plugUrl = videoItem.plugUrl
                umaContentType = videoItem.umaContentType
                umaShowId = videoItem.umaShowId
                videoUmaTrackId = videoItem.videoUmaTrackId
                isSimpleWebViewVideo = true
                videoId = videoItem.videoId
            }
            attachments = arrayOf(mainFeedAttachment)
            commentCount = 0
            titleForMegafon = videoItem.title
        }

        // The openVideoDetail reference on the view is taken when this chain is subscribed, not
        // when the post is emitted.
        Single
            .just(post)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = (view as TntPremierView)::openVideoDetail
            )
    }

    fun onPremierFullWidthCardClicked(premierCard: PremierCard) {
        Single
            .just(TntPremierFrgViewState.OpenUrlInBrowser(premierCard.url))
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { handleUiState(it) }
            )
    }

    /**
     * OpenMarketCallable runs on the computation scheduler, and the state it returns is handled on
     * main; an exception it throws is only logged.
     */
    fun onGetAppButtonClicked(item: GetAppItem) {
        Single
            .fromCallable<TntPremierFrgViewState>(OpenMarketCallable(item))
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { handleUiState(it) }
            )
    }

    /**
     * Mirrors onGetAppButtonClicked with OpenBrowserCallable, but this chain is disposed at STOP
     * rather than DESTROY.
     */
    fun onShareButtonClicked(icon: ShareIcon) {
        Single
            .fromCallable<TntPremierFrgViewState>(OpenBrowserCallable(icon))
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { handleUiState(it) }
            )
    }

    /**
     * Each state maps to one view call; Error states are delegated to handleErrorType, and
     * SendToLoginPage shows the same no-auth dialog as the IllegalArgumentException case in
     * onSubmitButtonClicked.
     */
    private fun handleUiState(state: TntPremierFrgViewState) {
        when(state) {
            is TntPremierFrgViewState.Error -> handleErrorType(state.type)
            is TntPremierFrgViewState.JoinSuccess -> (view as TntPremierView).showResponseFragment(state.email, state.fragmentStrings)
            is TntPremierFrgViewState.SendToLoginPage -> (view as TntPremierView).showNoAuthDialog()
            is TntPremierFrgViewState.ShowImagePreview -> (view as TntPremierView).openImagePreview(state.exclusiveItem)
            is TntPremierFrgViewState.OpenUrlInBrowser -> (view as TntPremierView).openUrlInBrowser(state.url)
            is TntPremierFrgViewState.OpenUrlInMarket -> (view as TntPremierView).openMarketUrlGently(state.url)
        }
    }

    /**
     * Both error fragment types call showResponseFragment with a null email, so they differ only
     * in the fragmentStrings they carry.
     */
    private fun handleErrorType(type: FeedbackType) {

        when(type) {
            is FeedbackType.ShowToast -> (view as TntPremierView).showToast(type.msg)
            is FeedbackType.ShowTechErrorFragment -> (view as TntPremierView).showResponseFragment(null, type.fragmentStrings)
            is FeedbackType.ShowEmailErrorFragment -> (view as TntPremierView).showResponseFragment(null, type.fragmentStrings)
        }

    }

}
