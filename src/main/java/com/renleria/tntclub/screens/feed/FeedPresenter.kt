/*
 * Keeps two lists for a feed screen: the raw posts received page by page, and the view rows mapped
 * from them. The view always receives the rows as a whole list. Loads go through feedInteractor,
 * which gets addLoadedPosts to record the raw posts and returns mapped rows; subscribe appends
 * those rows and pushes the full list to the view. Later actions (ads, pixels, likes, quiz answers
 * and votes) change the shared post objects or insert and remove rows in feedViewModels, then
 * resend that list. For loads, quiz answers and votes, a Disposable not yet disposed blocks a new
 * request; handleLogin and loadPixelOnResume instead dispose the old one and start again.
 */
package com.renleria.tntclub.screens.feed

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.base.repository.api.SimpleAutoDisposable
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.feed.adapter.FeedPhotoInstagramModel
import com.renleria.tntclub.screens.feed.domain.FeedInteractor
import com.renleria.tntclub.screens.feed.domain.models.FeedRequestModel
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse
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
import com.renleria.tntclub.utils.ObjectUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.pubnative.sdk.core.request.PNAdModel
import net.pubnative.sdk.core.request.PNRequest
import timber.log.Timber
import toothpick.Toothpick
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter of a feed: the main feed (FeedFragment, the menu item's url) or the feed of a project
 * (ProjectDetailPresenter). It pages the posts by date, sends likes, votes and quiz answers, the
 * view pixels of the posts and the requests of the ads placed in the feed.
 */
open class FeedPresenter @JvmOverloads constructor(apiUrl: String = "", private val pubnativeAdName: String? = null) : FragmentPresenter<FeedView>() {

    companion object {
        /**
         * A page with fewer posts than this is taken as the last one: 40 posts keep paging open,
         * 39 end it.
         */
        private const val PAGE_SIZE = 40
    }

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var feedRepository: FeedRepository

    @Inject
    lateinit var registrationRepository: RegistrationRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var feedInteractor: FeedInteractor

    /**
     * This list always has one element, and the no-argument constructor makes it an empty string.
     * The same list goes to the request builder and to the save and restore calls of
     * feedInteractor.
     */
    private val apiUrls: List<String> = listOf(apiUrl)

    /**
     * These are the rows the view shows. Several rows can point at the same post object (see
     * loadPixel), and ad rows and voting-answer rows are removed or inserted here directly.
     */
    var feedViewModels = ArrayList<BaseFeedViewModel>()
        protected set
    /**
     * Raw posts of every page loaded so far. updateData remaps from this list and onSaveState
     * hands it over.
     */
    private val mainFeedPosts = ArrayList<MainFeedPost>()

    /**
     * addLoadedPosts sets this from the size of the latest page, and only reloadData resets it.
     */
    protected var isLastPage: Boolean = false

    private var loadDataDisposable: Disposable? = null
    private var doQuizAnswerDisposable: Disposable? = null
    /**
     * doQuizVoting and doVoting share this disposable, so only one voting request of either kind
     * runs at a time.
     */
    private var doVotingDisposable: Disposable? = null
    private var handleLoginDisposable: Disposable? = null
    private var loadPixelOnResumeDisposable: Disposable? = null

    init {
        // This fills the lateinit fields, so nothing that uses them may run before construction
        // ends.
        Toothpick.inject(this, TntApp.getAppScope())
    }

    /**
     * A failure of the feed itself; the screens show it in place of the posts.
     */
    class FeedException(cause: Throwable) : Throwable(cause.message, cause)

    fun loadData(date: Long?) {
        /**
         * Returns when the end was reached or a load is still subscribed, so repeated scroll
         * events start at most one request.
         */
        if (isLastPage || loadDataDisposable?.isDisposed == false) {
            return
        }
        if (date == null) {
            // A null date means starting over from the first page.
            reloadData()
            return
        }
        val builder = FeedRequestModel.Builder(apiUrls)
        builder.date = date
        builder.pubname = pubnativeAdName
        /**
         * scrollToTop is false, so the list keeps its position while the next page's rows are
         * appended.
         */
        subscribe(feedInteractor.getMainFeed(FeedRequestModel(builder), ::addLoadedPosts), false)
    }

    fun reloadData() {
        // Disposing first keeps an older load from appending its rows to the lists cleared next.
        loadDataDisposable?.dispose()
        mainFeedPosts.clear()
        feedViewModels.clear()
        isLastPage = false
        val builder = FeedRequestModel.Builder(apiUrls)
        builder.pubname = pubnativeAdName
        subscribe(feedInteractor.getMainFeed(FeedRequestModel(builder), ::addLoadedPosts), true)
    }

    /**
     * Maps the posts already loaded again (after a login or a change made in the post detail);
     * without posts it loads the feed.
     */
    fun updateData() {
        if (mainFeedPosts.isEmpty()) {
            reloadData()
        } else {
            feedViewModels.clear()
            // The list is cleared because subscribe appends. The mapper gets a copy of
            // mainFeedPosts, not the live list.
            subscribe(feedInteractor.mapper(Single.just(ArrayList(mainFeedPosts)), pubnativeAdName), false)
        }
    }

    private fun subscribe(single: Single<List<BaseFeedViewModel>>, scrollToTop: Boolean) {
        // The map step appends the new rows and emits the whole accumulated list, so the view
        // always gets every row. For example, a first page of 60 rows and then a second of 50
        // gives 110. The subscription ends with the fragment's view, and errors reach the view
        // wrapped in FeedException.
        loadDataDisposable = single
            .map { list ->
                feedViewModels.addAll(list)
                feedViewModels
            }
            .toObservable()
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .observeOn(schedulersProvider.main)
            .subscribeWith(SimpleAutoDisposable(
                { models -> view?.setFeedModels(models, scrollToTop) },
                { error -> view?.showError(FeedException(error)) }
            ))
    }

    private fun addLoadedPosts(posts: List<MainFeedPost>) {
        // A page of exactly PAGE_SIZE posts keeps paging open even if the next page is empty; that
        // empty page, with size 0, then sets isLastPage.
        isLastPage = posts.size < PAGE_SIZE
        mainFeedPosts.addAll(posts)
    }

    fun isValidIndex(index: Int): Boolean = index >= 0 && index < feedViewModels.size

    /**
     * Requests the ads of the feed rows between the two positions once; a loaded ad is shown in its
     * row, an ad that fails to load leaves the feed.
     */
    fun loadAdsOnScroll(firstPosition: Int, lastPosition: Int) {
        for (position in firstPosition..lastPosition) {
            // The range is inclusive, and positions outside feedViewModels are skipped.
            val model = if (isValidIndex(position)) feedViewModels[position] else continue
            // Only ad rows that are neither loading nor loaded start a request, so overlapping
            // scroll ranges request each ad once.
            if (model !is FeedPostAdModel || model.admodelLoading || model.adModel != null) {
                continue
            }
            // The flag is set before the request, so a scroll callback that arrives before the
            // answer does not request again.
            model.admodelLoading = true
            PNRequest().start(TntApp.getAppContext(), model.adItem.placementName, object : PNRequest.Listener {
                override fun onPNRequestLoadFinish(ad: PNAdModel) {
                    model.admodelLoading = false
                    model.adModel = ad
                    view?.setFeedModels(feedViewModels, false)
                }

                override fun onPNRequestLoadFail() {
                    model.admodelLoading = false
                    // remove returns false when a reload already dropped this row, and then the
                    // view is not updated.
                    if (feedViewModels.remove(model)) {
                        view?.setFeedModels(feedViewModels, false)
                    }
                }
            })
        }
    }

    /**
     * Sends the view pixel of the post at position, once per post.
     */
    fun loadPixel(position: Int) {
        if (!isValidIndex(position)) {
            return
        }
        // Rows without a post send nothing.
        val post = feedViewModels[position].apiPost ?: return
        val pixel = post.feedPixel
        // Rows are matched by identity with the same post object, so the pixel goes out once per
        // post. For example, if three rows share one post, the first of them seen sends it and the
        // other two are marked too.
        val rows = feedViewModels.filter { it.apiPost === post && it.isPixelAwaiting }
        if (pixel.isNullOrBlank() || rows.isEmpty()) {
            return
        }
        // The flags are cleared before the request, and the error handler only logs, so these rows
        // never send the pixel again.
        rows.forEach { it.isPixelAwaiting = false }
        feedRepository.loadPixel(pixel)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Two seconds after the screen shows, sends the pixels of the visible posts; the posts are
     * mapped again first when the post detail changed one of them.
     */
    fun loadPixelOnResume(recyclerView: RecyclerView) {
        if (feedRepository.isNeedToRefreshFeeds) {
            // The flag is reset before remapping so the next resume does not remap again.
            feedRepository.setIsNeedToRefreshFeeds(false)
            updateData()
        }
        // This cancels a pending timer from an earlier resume, so only one delayed pass runs.
        loadPixelOnResumeDisposable?.dispose()
        loadPixelOnResumeDisposable = Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : AutoDisposable<Long>() {
                override fun onNext(t: Long) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no
                    // item is laid out.
                    if (first < 0) return
                    for (position in first..last) {
                        // loadPixel checks the index and the awaiting flag itself, so visible rows
                        // that already sent their pixel are skipped.
                        loadPixel(position)
                    }
                }
            })
    }

    /**
     * Sends one answer per question. It does nothing when an option already has a status or while
     * another answer is in flight, and shows an alert instead when there is no token.
     */
    fun doQuizAnswer(
        quizQuestion: MainFeedQuizQuestion,
        answerOption: MainFeedQuizQuestionAnswerOption,
        quizId: Long,
        progressColorValues: IntArray?
    ) {
        // A question with a marked option is answered already.
        if (quizQuestion.answers.any { it.optionStatus != 0 }) {
            return
        }
        if (!registrationRepository.hasToken()) {
            view.showNoAuthorizationAlert()
            return
        }
        if (doQuizAnswerDisposable?.isDisposed == false) {
            return
        }
        val questionId = quizQuestion.id
        view.showLoadingForQuiz(questionId)
        // Only onNext changes state, so on failure the option statuses stay at 0 and the retry
        // offered in onError passes the first check again.
        doQuizAnswerDisposable = feedRepository.sendQuizAnswer(quizId, questionId, answerOption.id)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<MainFeedQuizAnswerResponse>() {
                override fun onNext(response: MainFeedQuizAnswerResponse) {
                    // Position is 1-based: 1 marks a right answer, -1 a wrong one.
                    if (progressColorValues != null && progressColorValues.size > quizQuestion.position - 1) {
                        progressColorValues[quizQuestion.position - 1] =
                            if (response.rightAnswerId == answerOption.id) 1 else -1
                    }
                    // The right option gets 1 and every other option 0, then a wrong pick is set
                    // to 2. For example, options 5, 6 and 7 with right answer 6 and pick 7 give 0,
                    // 1, 2 and a progress value of -1.
                    for (option in quizQuestion.answers) {
                        option.optionStatus = if (option.id == response.rightAnswerId) 1 else 0
                    }
                    if (answerOption.id != response.rightAnswerId) {
                        answerOption.optionStatus = 2
                    }
                    quizQuestion.rightAnswerId = response.rightAnswerId
                    quizQuestion.userAnswer = answerOption.id
                    view.updateQuiz(questionId)
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    // The retry action calls this method again with the same arguments.
                    view.hideLoadingForQuiz(questionId)
                    view.showErrorAlert(error) { doQuizAnswer(quizQuestion, answerOption, quizId, progressColorValues) }
                }
            })
    }

    /**
     * Answers a quiz-type voting. On success it inserts a text row for the answer into the feed.
     */
    fun doQuizVoting(voting: MainFeedVoting, votingOption: MainFeedVotingOption) {
        if (!registrationRepository.hasToken()) {
            view.showNoAuthorizationAlert()
            return
        }
        if (doVotingDisposable?.isDisposed == false) {
            return
        }
        // doOnNext changes the shared voting objects before onNext runs, so the rows the view
        // redraws already carry the choice.
        doVotingDisposable = feedRepository.doVotingQuiz(voting.id, votingOption.id)
            .doOnNext { response ->
                voting.setCanVote(false)
                voting.selectedOptionId = votingOption.id
                votingOption.isChecked = true
                voting.wrightQuizAnswer = response.message
                for (option in voting.options.orEmpty()) {
                    // correctId is converted to Long to match option ids. The right option gets
                    // "true" and a wrong pick gets "false"; a right pick takes the first branch,
                    // and other options keep their value.
                    if (response.correctId != null && response.correctId.toLong() == option.id) {
                        option.isWrightAnswer = "true"
                    } else if (option.id == votingOption.id) {
                        option.isWrightAnswer = "false"
                    }
                }
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<DoVotingQuizResponse>() {
                override fun onNext(response: DoVotingQuizResponse) {
                    val index = feedViewModels.indexOfFirst {
                        it is FeedVotingQuiz && it.apiPost?.voting?.id == voting.id
                    }
                    // An index of -1 means no quiz row for this voting is loaded, for example
                    // after a reload, and then nothing is inserted.
                    if (index >= 0) {
                        view.updateVotingQuiz(voting.id, index)
                        // Inserting at index puts the answer row above the quiz row, which moves
                        // to index + 1.
                        feedViewModels.add(index, FeedVotingQuizAnswerTextModel(feedViewModels[index].apiPost))
                        view.setFeedModels(feedViewModels, false)
                    }
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    view.hideLoadingForVoting(voting.id)
                    view.showErrorAlert(error) { doQuizVoting(voting, votingOption) }
                }
            })
    }

    /**
     * Plain voting: on success the percents in the response replace those of the matching options.
     */
    fun doVoting(voting: MainFeedVoting, votingOption: MainFeedVotingOption) {
        if (!registrationRepository.hasToken()) {
            view.showNoAuthorizationAlert()
            return
        }
        if (doVotingDisposable?.isDisposed == false) {
            return
        }
        view.showLoadingForVoting(voting.id)
        doVotingDisposable = feedRepository.doVoting(voting.id, votingOption.id)
            .doOnNext { response ->
                voting.setCanVote(false)
                voting.selectedOptionId = votingOption.id
                votingOption.isChecked = true
                // Each percent entry is copied to every option with the same id, and options
                // missing from the response keep their old percent.
                for (percent in response.percents.orEmpty()) {
                    voting.options.orEmpty().filter { it.id == percent.id }.forEach { it.percent = percent.percent }
                }
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<Any>() {
                override fun onNext(response: Any) {
                    view.updateVoting(voting.id)
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    view.hideLoadingForVoting(voting.id)
                    view.showErrorAlert(error) { doVoting(voting, votingOption) }
                }
            })
    }

    fun onPhotoClicked(photo: FeedPhotoInstagramModel) {
        view.openFeedPhotoDetailActivity(photo.mainFeedPost, photo.position)
    }

    /**
     * After a log-in or log-out the likes of the loaded posts are read again for the new user.
     */
    fun handleLogin() {
        handleLoginDisposable?.dispose()
        // The ids are made distinct because several rows share one post. With no loaded posts
        // there is nothing to ask for.
        val ids = feedViewModels.mapNotNull { it.apiPost?.id }.distinct().toTypedArray()
        if (ids.isEmpty()) {
            return
        }
        handleLoginDisposable = feedRepository.getPostsLikesSync(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse>() {
                override fun onNext(response: com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse) {
                    // Each like entry updates every post with an id equal to it under
                    // ObjectUtils.equals. A post shared by several rows is set more than once,
                    // with the same values.
                    for (info in response.likes.orEmpty()) {
                        feedViewModels.mapNotNull { it.apiPost }
                            .filter { ObjectUtils.equals(it.id, info.postId) }
                            .forEach {
                                it.isLiked = info.isLiked
                                it.likeCount = info.count
                            }
                    }
                    view.setFeedModels(feedViewModels, false)
                }
            })
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        // Restores only into an empty list and only when there is saved state, so a presenter that
        // kept its posts does not get them twice.
        if (mainFeedPosts.isEmpty() && savedInstanceState != null) {
            mainFeedPosts.addAll(feedInteractor.onStateRestored(apiUrls))
        }
    }

    override fun onSaveState(outState: Bundle?) {
        super.onSaveState(outState)
        // The posts go to feedInteractor together with apiUrls, the same list onRestoreState
        // passes to get them back. outState itself is not written here.
        feedInteractor.onStateSaved(mainFeedPosts, apiUrls)
    }
}
