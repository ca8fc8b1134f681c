/*
 * Drives a paged feed screen: it loads pages of posts through the interactor, keeps both the raw
 * posts and the view models built from them, and hands the growing model list to the view. Quiz,
 * voting and like results change the shared post and option objects in place, then ask the view to
 * redraw one row or the whole list. Pixel and ad requests are fire-and-forget calls chosen from
 * row positions. Nullable disposables stop overlapping requests of the same kind, and posts plus
 * URLs are saved and restored through Icepick and the interactor.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renleria.repository.exception.RetrofitException
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.base.repository.api.SimpleAutoDisposable
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.feed.adapter.FeedPhotoInstagramModel
import com.renleria.tntclub.screens.feed.domain.models.FeedRequestModel
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizAnswerResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdModel
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuiz
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuizAnswerTextModel
import com.renleria.tntclub.screens.secret_feed_promo.domain.FeedSecretInteractor
import com.renleria.tntclub.ui.ErrorAlert
import com.renleria.tntclub.utils.ObjectUtils
import com.trello.rxlifecycle2.android.FragmentEvent

import icepick.Icepick

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

import toothpick.Toothpick

/**
 * Both constructors run the init block first, so injection is finished before the secondary
 * constructor body touches any injected field.
 */
open class FeedSecretPresenter() : FragmentPresenter<SecretFeedView>() {

    companion object {
        /**
         * A page with fewer posts than this marks the end of the feed: 40 posts leaves more to
         * load, while 39 sets isLastPage.
         */
        private const val PAGE_SIZE = 40
    }

    @Inject
    lateinit var feedInteractor: FeedSecretInteractor

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var registrationRepository: RegistrationRepository

    @Inject
    lateinit var feedRepository: FeedRepository

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * While this is active, a second quiz answer tap is ignored instead of sending another
     * request.
     */
    private var doQuizAnswerDisposable: Disposable? = null
    /**
     * Shared by doVoting and doQuizVoting, so only one vote of either kind can be in flight at a
     * time.
     */
    private var doVotingDisposable: Disposable? = null
    /**
     * Replaced by every subscribe call; loadData treats an active value as a page request still
     * running.
     */
    private var loadDataDisposable: Disposable? = null
    /**
     * Disposed and replaced on each loadPixelOnResume call, so only the latest visible range is
     * processed.
     */
    private var loadPixelOnResumeDisposable: Disposable? = null
    /**
     * Replaced on each handleLogin call after the previous request is disposed.
     */
    private var handleLoginDisposable: Disposable? = null
    private var updateBaseFeedViewModel: Disposable? = null

    /**
     * Written from each page size by addLoadedPosts; while true, loadData requests nothing.
     */
    protected var isLastPage: Boolean = false

    /**
     * Sent with every feed request and used as the key set for saving and restoring posts.
     */
    private var apiUrls: MutableList<String> = ArrayList()
    private var pubnativeAdName: String? = null


    /**
     * The list instance given to the view; pages are appended to it, and voting can insert rows
     * into it.
     */
    var feedViewModels = ArrayList<BaseFeedViewModel>()
        protected set
    /**
     * Raw posts across all loaded pages, used to rebuild view models and to save state.
     */
    private val mainFeedPosts = ArrayList<MainFeedPost>()

    /**
     * Written only by setCurrentPostAndGetPixel and compared by identity in isNotCurrentPost.
     */
    private var currentFeedPost: MainFeedPost? = null

    /**
     * Injection must come before the analytics call, because analytics is a lateinit field filled
     * by it; FragmentScope is closed right after being opened for this injection.
     */
    init {
        Toothpick.inject(this, Toothpick.openScopes("ApplicationScope", "FragmentScope"))
        Toothpick.closeScope("FragmentScope")
        analytics.sendEvent(Event("secret2021", "mainfeed", ""))
    }

    /**
     * this.apiUrls was just created empty, so the merge leaves only apiUrl; a HashSet is used, so
     * list order follows set iteration.
     */
    constructor(apiUrl: String, pubnativeAdName: String?) : this() {
        // merge the given url into the known ones without duplicates
        val apiUrls = HashSet<String>()
        Collections.addAll(apiUrls, apiUrl)
        apiUrls.addAll(this.apiUrls)
        this.apiUrls.clear()
        this.apiUrls.addAll(apiUrls)
        this.pubnativeAdName = pubnativeAdName
    }

    /**
     * Wraps the error so the view can tell network failures from other failures.
     */
    private fun onErrorBaseFeedViewModel(error: Throwable) {
        val errorThrowable: Throwable = if (error is RetrofitException) FeedRetrofitException(error) else FeedGeneralException(
            error
        )

        view.showError(errorThrowable)
    }

    /**
     * Each page is appended to the shared model list, results arrive on the main scheduler, and
     * the subscription ends when the view is destroyed.
     */
    private fun subscribe(single: Single<List<BaseFeedViewModel>>) {
        loadDataDisposable = single
            .map(::addFeedViewModels)
            .toObservable()
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .observeOn(schedulersProvider.main)
            .subscribeWith(
                SimpleAutoDisposable(
                    { models -> showFeedModels(models) },
                    { t -> handleError(t) }
                )
            )
    }

    private fun showFeedModels(models: List<BaseFeedViewModel>) {
        // The second argument is true when no raw posts are stored.
        view?.setFeedModels(models, mainFeedPosts.isEmpty())
    }

    private fun setRequestDateAndPubname(date: Long?, builder: FeedRequestModel.Builder) {
        builder.date = date
        builder.pubname = pubnativeAdName
    }

    private fun setPubname(builder: FeedRequestModel.Builder) {
        builder.pubname = pubnativeAdName
    }

    /**
     * Returns the same live list, not a copy, so the view always receives the full accumulated
     * list.
     */
    private fun addFeedViewModels(list: List<BaseFeedViewModel>): ArrayList<BaseFeedViewModel> {
        feedViewModels.addAll(list)
        return feedViewModels
    }

    /**
     * Passed to the interactor as the callback for each loaded page of posts.
     */
    private fun addLoadedPosts(posts: List<MainFeedPost>) {
        isLastPage = posts.size < PAGE_SIZE
        mainFeedPosts.addAll(posts)
    }

    /**
     * Answers are sent only when every option still has status 0, meaning the question is
     * unanswered; without a token the login alert is shown instead.
     */
    fun doQuizAnswer(
        quizQuestion: MainFeedQuizQuestion,
        answerOption: MainFeedQuizQuestionAnswerOption,
        quizId: Long,
        progressColorValues: IntArray?
    ) {
        for (option in quizQuestion.answers) {
            if (option.optionStatus != 0) {
                return
            }
        }

        if (!registrationRepository.hasToken()) {
            view.showNoAuthorizationAlert()
        } else if (doQuizAnswerDisposable == null || doQuizAnswerDisposable!!.isDisposed) {
            val questionId = quizQuestion.id
            // The spinner appears only if the answer takes over 300 ms; both the success and error
            // paths dispose this timer.
            val showProgressDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : AutoDisposable<Long>() {
                    override fun onNext(t: Long) {
                        view.showLoadingForQuiz(questionId)
                    }
                })

            doQuizAnswerDisposable = feedRepository.sendQuizAnswer(quizId, questionId, answerOption.id)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(object : AutoDisposable<MainFeedQuizAnswerResponse>() {
                    override fun onNext(quizAnswerResponse: MainFeedQuizAnswerResponse) {
                        showProgressDisposable.dispose()

                        // Question positions are 1-based: position 3 writes index 2, with 1 for a
                        // right answer and -1 for a wrong one.
                        if (progressColorValues != null && progressColorValues.size > quizQuestion.position - 1) {
                            progressColorValues[quizQuestion.position - 1] =
                                if (quizAnswerResponse.rightAnswerId == answerOption.id) 1 else -1
                        }


                        // Right option gets 1 and the rest 0; then a wrong pick is set to 2.
                        // Example: right id 5, picked 7 leaves option 5 at 1, option 7 at 2,
                        // others 0.
                        for (option in quizQuestion.answers) {
                            if (option.id == quizAnswerResponse.rightAnswerId) {
                                option.optionStatus = 1
                            } else {
                                option.optionStatus = 0
                            }
                        }

                        if (answerOption.id != quizAnswerResponse.rightAnswerId) {
                            answerOption.optionStatus = 2
                        }

                        quizQuestion.rightAnswerId = quizAnswerResponse.rightAnswerId
                        quizQuestion.userAnswer = answerOption.id

                        view.updateQuiz(questionId)
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)

                        showProgressDisposable.dispose()

                        // Retry calls this method again with the same arguments; on error the
                        // statuses were not changed, so the early-return check lets it through.
                        view.showErrorAlert(error, ErrorAlert.OnUpdateClickListener { doQuizAnswer(quizQuestion, answerOption, quizId, progressColorValues) })

                        view.hideLoadingForQuiz(questionId)
                    }
                })

        }
    }

    /**
     * Vote result percentages come from voting.finalVotes and each option's voteCount already held
     * on the model, not from the response body.
     */
    fun doQuizVoting(voting: MainFeedVoting, votingOption: MainFeedVotingOption) {
        if (!registrationRepository.hasToken()) {
            view.showNoAuthorizationAlert()

        } else if (doVotingDisposable == null || doVotingDisposable!!.isDisposed) {
            // selectedOptionId is set only after the request emits a response, so a failed vote
            // leaves the selection unchanged.
            doVotingDisposable =
                feedRepository.doVotingQuiz(voting.id, votingOption.id)
                    .flatMap { response ->
                        voting.selectedOptionId = votingOption.id
                        Observable.just(response)
                    }
                    .doOnNext {
                        val votesTotal = voting.finalVotes
                        val votedOption = votingOption.id

                        for (option in voting.options!!) {
                            // Example: 25 votes of 200 gives 12.5; a total of zero gives 0 so the
                            // division never runs.
                            option.votesByPercent = if (votesTotal != 0)
                                option.voteCount * 100f / votesTotal
                            else 0f

                            if (option.id == votedOption) {
                                option.userVote = option.voteCount
                            }
                        }
                    }
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(object : AutoDisposable<DoVotingQuizResponse>() {

                        override fun onError(error: Throwable) {
                            super.onError(error)
                            view.hideLoadingForVoting(voting.id)

                            view.showErrorAlert(error, ErrorAlert.OnUpdateClickListener { doQuizVoting(voting, votingOption) })
                        }

                        override fun onNext(t: DoVotingQuizResponse) {

                            var resultModel: BaseFeedViewModel? = null
                            var resultModelIndex = 0
                            // Finds the first voting quiz row for this voting, tells the view to
                            // update it, then inserts an answer text row at that index, which
                            // pushes the quiz row down by one.
                            for (model in feedViewModels) {
                                if (model.apiPost != null && model.apiPost.voting != null && model.apiPost.voting.id == voting.id && model is FeedVotingQuiz) {
                                    resultModelIndex = feedViewModels.indexOf(model)
                                    resultModel = model
                                    view.updateVotingQuiz(
                                        voting.id,
                                        feedViewModels.indexOf(model)
                                    )
                                    break
                                }
                            }

                            if (resultModel != null) {
                                feedViewModels.add(
                                    resultModelIndex,
                                    FeedVotingQuizAnswerTextModel(resultModel.apiPost)
                                )
                            }

                        }
                    })

        }
    }

    /**
     * Shows the voting spinner before the request; without a token only the login alert appears.
     */
    fun doVoting(voting: MainFeedVoting, votingOption: MainFeedVotingOption) {
        if (!registrationRepository.hasToken()) {
            view.showNoAuthorizationAlert()

        } else if (doVotingDisposable == null || doVotingDisposable!!.isDisposed) {

            view.showLoadingForVoting(voting.id)

            doVotingDisposable =
                feedRepository.doVoting(voting.id, votingOption.id)
                    .map { response ->
                        val votesTotal = response.votesTotal
                        val votedOption = votingOption.id

                        voting.selectedOptionId = votingOption.id
                        for (option in voting.options!!) {
                            option.votesByPercent =
                                if (votesTotal != 0) option.optionVotes * 100f / votesTotal else 0f

                            if (option.id == votedOption) {
                                option.userVote = option.optionVotes
                            }
                        }
                        // postfix is emitted only to reach onNext; the vote data has already been
                        // written into the options.
                        response.postfix
                    }
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(object : AutoDisposable<List<*>>() {

                        override fun onError(error: Throwable) {
                            super.onError(error)
                            view.hideLoadingForVoting(voting.id)

                            view.showErrorAlert(error, ErrorAlert.OnUpdateClickListener { doVoting(voting, votingOption) })
                        }

                        override fun onNext(t: List<*>) {
                            view.updateVoting(voting.id)
                        }
                    })
        }
    }

    fun onPhotoClicked(photo: FeedPhotoInstagramModel) {
        view.openFeedPhotoDetailActivity(photo.mainFeedPost, photo.position)
    }

    /**
     * Cancels any earlier like refresh, then fetches like info for every distinct post on screen
     * and writes it into the posts.
     */
    fun handleLogin() {
        if (handleLoginDisposable != null && !handleLoginDisposable!!.isDisposed) {
            handleLoginDisposable?.dispose()
        }
        // A copy of the list is taken, so rows added later are not part of this request.
        handleLoginDisposable = Observable.just<List<BaseFeedViewModel>>(ArrayList(feedViewModels))
            .map(::getPostsWithAuthor)
            .map { posts -> posts.map { post -> post.id }.toTypedArray() }
            .flatMap(feedRepository::getPostsLikesSync)
            .map { response -> response.likes }
            .observeOn(AndroidSchedulers.mainThread())
            .map { list ->
                for (i in list.indices) {
                    // Each like entry may match several rows that show the same post.
                    val info = list[i]
                    // The like info is written into the post objects in place on the main thread.
                    // The view then redraws the same list.
                    this.updateLikeInfo(info)
                }
                list
            }
            .map { feedViewModels }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<List<BaseFeedViewModel>>() {
                override fun onNext(list: List<BaseFeedViewModel>) {
                    view.setFeedModels(feedViewModels, false)
                }
            })
    }

    /**
     * Every row whose post id equals info.postId gets the new liked flag and count; rows without a
     * post are skipped.
     */
    private fun updateLikeInfo(info: MainFeedLikeInfo): MainFeedLikeInfo {
        for (model in feedViewModels) {
            if (model.apiPost != null) {
                if (ObjectUtils.equals(model.apiPost.id, info.postId)) {
                    model.apiPost.isLiked = info.isLiked
                    model.apiPost.likeCount = info.count
                }
            }
        }
        return info
    }


    /**
     * A null date starts over through reloadData; otherwise the date goes into the request for the
     * next page. Nothing happens after the last page or while a load runs.
     */
    fun loadData(date: Long?) {
        val canLoad = !(loadDataDisposable != null && !loadDataDisposable!!.isDisposed)

        if (!isLastPage && canLoad) {
            if (date != null) {

                val requestModel = FeedRequestModel(FeedRequestModel.Builder(apiUrls).apply {
                    setRequestDateAndPubname(date, this)
                })

                subscribe(feedInteractor.getMainFeed(requestModel, ::addLoadedPosts))
            } else {
                reloadData()
            }
        }
    }

    /**
     * When the repository flags a refresh, models are rebuilt from stored posts and shown, and the
     * flag is cleared at once. Then, after a 2 s delay, pixels are sent for visible rows still
     * waiting for them.
     */
    fun loadPixelOnResume(recyclerView: RecyclerView) {
        if (feedRepository.isNeedToRefreshFeeds) {

            updateBaseFeedViewModel = feedInteractor.mapper(Single.just(mainFeedPosts), pubnativeAdName)
                .toObservable()
                .subscribeWith(
                    SimpleAutoDisposable(
                        this::showFeedModels,
                        this::handleError
                    )
                )
            // The flag is cleared as soon as the rebuild is subscribed, not when it finishes.
            feedRepository.setIsNeedToRefreshFeeds(false)

        }

        if (loadPixelOnResumeDisposable != null && !loadPixelOnResumeDisposable!!.isDisposed) {
            loadPixelOnResumeDisposable?.dispose()
        }

        val config = configRepository.config
        loadPixelOnResumeDisposable = Observable.just(recyclerView)
            .delay(2, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .map { recycler ->
                // positions of the currently visible items, -1 when nothing is shown
                val layoutManager = recycler.layoutManager as LinearLayoutManager
                val visiblePositions = ArrayList<Int>()
                // When nothing is shown, both positions are -1, giving the single position -1,
                // which isValidIndex drops.
                for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                    visiblePositions.add(i)
                }
                visiblePositions
            }
            .flatMap { list -> Observable.fromIterable(list) }
            .filter(::isValidIndex)
            .map(::getViewModelAt)
            .filter { viewModel ->
                viewModel.isPixelAwaiting
            }
            .map(BaseFeedViewModel::getApiPost)
            .distinct(MainFeedPost::getId)
            .filter { post -> post.feedPixel != null }
            .map(MainFeedPost::getFeedPixel)
            .flatMap { feedPixel ->
                Observable.zip(
                    Observable.just(feedPixel),
                    Observable.timer(config.getNextPostPixelDelay().toLong(), TimeUnit.SECONDS),
                    BiFunction { pixel: String, i: Long -> pixel })
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<String>() {
                override fun onNext(url: String) {
                    // The pixel request runs on io; errors are only logged, and the screen does
                    // not change.
                    feedRepository.loadPixel(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
                        .doOnError { throwable -> Timber.e(throwable) }
                        .subscribe({}, {})
                }
            })
    }

    /**
     * Posts are restored from the interactor only when none are held in memory and a saved bundle
     * exists; view models are not rebuilt here.
     */
    final override fun onRestoreState(savedInstanceState: Bundle?) {
        Icepick.restoreInstanceState(this, savedInstanceState)

        if (mainFeedPosts.isEmpty() && savedInstanceState != null) {
            val posts = feedInteractor.onStateRestored(apiUrls)
            mainFeedPosts.addAll(posts)
        }
    }

    /**
     * The posts are handed to the interactor together with apiUrls, which onRestoreState later
     * uses to get them back.
     */
    final override fun onSaveState(outState: Bundle?) {
        Icepick.saveInstanceState(this, outState)
        feedInteractor.onStateSaved(mainFeedPosts, apiUrls)
    }

    /**
     * Clears both lists and requests the first page with no date; calling subscribe replaces
     * loadDataDisposable.
     */
    fun reloadData() {
        if (!mainFeedPosts.isEmpty()) {
            mainFeedPosts.clear()
        }

        if (!feedViewModels.isEmpty()) {
            feedViewModels.clear()
        }

        val requestModel = FeedRequestModel(FeedRequestModel.Builder(apiUrls).apply {
            setPubname(this)
        })

        subscribe(feedInteractor.getMainFeed(requestModel, ::addLoadedPosts))
    }

    /**
     * Rebuilds every view model from stored posts without a network call, or does a full reload
     * when there are none.
     */
    @SuppressLint("CheckResult")
    fun updateData() {
        if (mainFeedPosts != null && !mainFeedPosts.isEmpty()) {
            feedViewModels.clear()
            subscribe(Single.just<List<MainFeedPost>>(mainFeedPosts)
                .compose { single -> this.feedInteractor.mapper(single, pubnativeAdName) })
        } else {
            reloadData()
        }
    }

    /**
     * Rows without a post are dropped, and posts repeated across rows are kept once by id, so each
     * id is requested once.
     */
    private fun getPostsWithAuthor(models: List<BaseFeedViewModel>): List<MainFeedPost> {
        return models
            .mapNotNull(BaseFeedViewModel::getApiPost)
            .distinctBy(MainFeedPost::getId)
    }

    private fun setCurrentPostAndGetPixel(post: MainFeedPost): String? {
        currentFeedPost = post
        return post.feedPixel
    }

    /**
     * The voting response is mapped back to post.voting, so the result carries the post's existing
     * voting object whether the request succeeds or fails.
     */
    private fun zipPostWithVoting(post: MainFeedPost): ObservableSource<*>? {
        return Observable.zip<MainFeedPost, MainFeedVoting, MainFeedPost>(Observable.just(post),
            feedRepository.getVoting(post.voting.id).map { post.voting }
                .onErrorReturn { post.voting }, BiFunction { feedPost, voting ->
                val zippedPost = feedPost
                zippedPost.voting = voting
                zippedPost
            })
    }

    /**
     * Sends the view pixels of the posts between the two positions, once per post.
     */
    fun loadPixels(firstPosition: Int, lastPosition: Int) {
        for (position in firstPosition..lastPosition) {
            if (!isValidIndex(position)) continue
            val post = getViewModelAt(position).apiPost ?: continue
            val rows = feedViewModels.filter { it.apiPost === post && it.isPixelAwaiting }
            if (post.feedPixel.isNullOrBlank() || rows.isEmpty()) continue
            rows.forEach { it.isPixelAwaiting = false }
            feedRepository.loadPixel(post.feedPixel)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it) })
        }
    }

    /**
     * Requests the ad of the row at position once it is seen.
     */
    fun hitAdMetricView(position: Int) {
        Observable.just(position)
            .filter(::isValidIndex)
            .map(::getViewModelAt)
            .filter { it is FeedPostAdModel && !it.admodelLoading && it.adModel == null }
            .subscribe(AdModelSubscriber(this))
    }

    /**
     * Bounds check run before every getViewModelAt call in this class.
     */
    private fun isValidIndex(index: Int): Boolean {
        return feedViewModels.size > index && index >= 0
    }

    private fun isNotCurrentPost(post: MainFeedPost): Boolean {
        return currentFeedPost !== post
    }

    private fun getViewModelAt(position: Int): BaseFeedViewModel {
        return feedViewModels[position]
    }

    private fun handleError(error: Throwable) {
        onErrorBaseFeedViewModel(error)
    }

    /**
     * Keeps only the message and cause of the wrapped throwable, not the throwable itself.
     */
    class FeedGeneralException(throwable: Throwable) : Throwable(throwable.message, throwable.cause)

    class FeedRetrofitException(exception: RetrofitException) : RetrofitException(exception)
}
