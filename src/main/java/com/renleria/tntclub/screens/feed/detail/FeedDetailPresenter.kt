/*
 * Runs the detail screen for one feed post. It either takes a post that is already loaded or
 * fetches one by id, maps it into feed view models and tells the view which parts to build,
 * including which video player to use. Quiz answers, votings and like refreshes change the post's
 * model objects in place, then rebuild or patch the view model list and push it to the view.
 * Comment actions go to a CommentsPresenter created in handleData, so handleData must run with a
 * post before the methods that read its lateinit fields. Nullable disposable fields mark requests
 * that are still running and block duplicate calls.
 */
package com.renleria.tntclub.screens.feed.detail

import android.os.Bundle
import androidx.collection.LongSparseArray
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.VideoPlayer
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.comments.CommentsPresenter
import com.renleria.tntclub.screens.comments.CommentsView
import com.renleria.tntclub.screens.comments.repository.model.CommentResponse
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.GetVotingResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizAnswerResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingPercent
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuiz
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuizAnswerTextModel
import com.renleria.tntclub.utils.ObjectUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import icepick.Icepick
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * feedRepository serves posts, quizzes, votings and pixels. registrationRepository's token check
 * gates the like refresh, quiz, voting and report actions. configRepository supplies video routing
 * and pixel substitution settings.
 */
class FeedDetailPresenter constructor(
    internal val feedRepository: FeedRepository,
    private val registrationRepository: RegistrationRepository,
    private val configRepository: ConfigRepository
) : FragmentPresenter<FeedDetailView>() {

    companion object {

        /**
         * Compared with the first attachment's umaContentType: a match shows the UMA stub image,
         * and any other value, null included, shows the UMA player.
         */
        private const val UMA_STUB = "premier"
        private const val UMA_PLAYER = "freemium"

        /**
         * Matched against the first attachment's videoType to send the post down the UMA path in
         * handleData.
         */
        private const val VIDEO_TYPE_UMA = "uma"
        private const val VIDEO_TYPE_WEBVIEW = "webview"
    }


    /**
     * The list the view currently shows. After a quiz load or a quiz answer it is replaced as a
     * whole, while handleLogin and doQuizVoting change it in place.
     */
    protected lateinit var feedViewModels: ArrayList<BaseFeedViewModel>
    private lateinit var mainFeedPost: MainFeedPost
    /**
     * Holds at most one running report per comment id. The entry is removed in doFinally so the
     * same comment can be reported again later.
     */
    private val commentReportDisposable = mutableMapOf<String, Disposable>()
    private lateinit var commentsPresenter: CommentsPresenter
    private lateinit var feedViewModelMapper: FeedViewModelMapper
    private lateinit var fetchMainFeedPostDisposable: Disposable
    /**
     * Shared by doVoting and doQuizVoting, so while either request is running both methods return
     * at once.
     */
    private var doVotingDisposable: Disposable? = null
    private var loadQuizDetailDisposable: Disposable? = null
    private var doQuizAnswerDisposable: Disposable? = null

    private var handleLoginDisposable: Disposable? = null

    private lateinit var analytics: Analytics

    private var loadPixelDisposable: Disposable? = null

    /**
     * Returns true when there is no config, when the show list is null or empty, or when the
     * post's showId is in the list. It returns false only when a non-empty list lacks the showId.
     * Example: list [5, 7] gives true for showId 7 and false for showId 3. mainFeedPost must
     * already be set.
     */
    private fun isVideoForWebFragment(): Boolean {
        val config = configRepository.config ?: return true
        val isVideoForWebFragment =
            if (config.showsForWebFragment?.isEmpty() != false) true
            else {
                config.showsForWebFragment?.let {
                    mainFeedPost.showId in it
                } ?: true
            }
        return isVideoForWebFragment
    }

    /**
     * With a post, this builds the view models, wires up comments, sets up the view in a fixed
     * order, starts the quiz load if the post has a quiz, and picks a video player. Without a
     * post, it shows loading and fetches the post by postId, then calls itself again with the
     * result.
     */
    fun handleData(mainFeedPost: MainFeedPost?, postId: String?) {
        if (mainFeedPost != null) {
            this.mainFeedPost = mainFeedPost
            feedViewModels = ArrayList()
            feedViewModelMapper = FeedViewModelMapper(true)
            feedViewModels.addAll(feedViewModelMapper.feedViewModelsFromApiModelForFeedDetail(mainFeedPost))


            // The callback writes each new comment count the comments presenter reports back into
            // the post, so later mappings of the post see it.
            commentsPresenter = CommentsPresenter(mainFeedPost.id) {
                mainFeedPost.commentCount = it
            }
            // The cast throws ClassCastException unless the attached view also implements
            // CommentsView.
            commentsPresenter.attachView(view as CommentsView)
            view.initRecycler(this.mainFeedPost)

            view.initSwipeRefresh()

            view.initGoDownButton()

            // The first render uses the plain mapping of the post. The quiz load below may replace
            // it.
            view.setFeedPost(feedViewModels, true)

            // Starts only when no quiz load is running (the field is null or disposed) and quizId
            // is nonzero, so calling handleData again during a load does not start a second one.
            if (loadQuizDetailDisposable?.isDisposed != false && this.mainFeedPost.quizId != 0L) {
                val currentTimeMillis = System.currentTimeMillis()

                loadQuizDetailDisposable =
                    feedRepository.getQuizDetailSync(this.mainFeedPost.quizId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .map { quizResponse ->
                            if (quizResponse.questions != null) {
                                // Rebuilds each answer's optionStatus from the server's userAnswer
                                // and rightAnswerId: 1 for the right answer, 2 for the user's
                                // wrong pick, 0 for the rest. Example: answers 10, 11 and 12,
                                // right 11 and user 12 give 0, 1, 2. If the user picked 11 they
                                // give 0, 1, 0.
                                for (questionModel in quizResponse.questions) {
                                    if (questionModel != null && questionModel.answers != null) {
                                        val userAnswer = questionModel.userAnswer
                                        val rightAnswerId = questionModel.rightAnswerId
                                        val wasRightAnswer = userAnswer == rightAnswerId
                                        for (answer in questionModel.answers) {
                                            if (answer.id == rightAnswerId) {
                                                answer.optionStatus = 1
                                            } else {
                                                answer.optionStatus = 0
                                            }
                                            if (answer.id == userAnswer && !wasRightAnswer) {
                                                answer.optionStatus = 2
                                            }
                                        }
                                    }
                                }
                            }
                            // Copied into the shared post because doQuizAnswer later reads these
                            // questions by index.
                            this.mainFeedPost.mainFeedQuizInfo.progressBar =
                                quizResponse.progressBar
                            this.mainFeedPost.mainFeedQuizInfo.questions =
                                quizResponse.questions
                            this.mainFeedPost
                        }.map { feedPost ->
                            feedViewModelMapper.feedViewModelsFromApiModelForFeedDetail(feedPost)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : AutoDisposable<ArrayList<BaseFeedViewModel>>() {
                            // The second argument is true only when the result arrived less than
                            // 2000 ms after the request started. Example: 1500 ms gives true and
                            // 2500 ms gives false.
                            override fun onNext(feedViewModels: ArrayList<BaseFeedViewModel>) {
                                this@FeedDetailPresenter.feedViewModels = feedViewModels
                                val currentTimeMillis2 = System.currentTimeMillis()
                                view.setFeedPost(
                                    this@FeedDetailPresenter.feedViewModels,
                                    currentTimeMillis2 - currentTimeMillis < 2000
                                )
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }
                        })
            }
            view.initComments(this.mainFeedPost.isDisableComments)

            view.initInputLayout()

            analytics = TntApp.getAppScope().getInstance(Analytics::class.java)
            // The screen event is sent only when this title field is non-null, and its name is the
            // title with a video_ prefix.
            if (this.mainFeedPost.titleForMegafon != null) {
                analytics.sendScreen(Screen("video_" + this.mainFeedPost.titleForMegafon))
            }

            // A UMA attachment is handled here and the method returns. Web fragment and Renritec
            // setup are skipped for it.
            if (mainFeedPost.attachments != null
                && mainFeedPost.attachments.isNotEmpty()
                && (mainFeedPost.attachments[0].isUmaOnly ||
                        (mainFeedPost.attachments[0].videoType != null
                                && mainFeedPost.attachments[0].videoType == VIDEO_TYPE_UMA))

            ) {
                if (mainFeedPost.attachments != null) {
                    // A null umaContentType, or one equal to anything other than UMA_STUB, falls
                    // through to the player.
                    if (mainFeedPost.attachments[0].umaContentType != null &&
                        mainFeedPost.attachments[0].umaContentType == UMA_STUB
                    ) {
                        view.initUmaStub(configRepository.config.umaStubImageId)
                    } else {
                        view.initUmaPlayer()
                    }
                }

                return
            }

            if (isVideoForWebFragment()) {
                view.initWebFragment()
            }

            // A post with no player set is treated as WEBVIEW.
            val videoPlayer = mainFeedPost.videoPlayer ?: VideoPlayer.WEBVIEW

            when (videoPlayer) {
                // Example: a post with attachments whose showId is not in a non-empty config list
                // gets initRenritec.
                VideoPlayer.RENRITEC -> {
                    // Renritec is used only when the post has attachments and its show is not routed
                    // to the web fragment. Every other case falls back to the web fragment.
                    if (this.mainFeedPost.attachments != null &&
                        this.mainFeedPost.attachments.size != 0 &&
                        !isVideoForWebFragment()
                    ) {
                        view.initRenritec()
                    } else {
                        view.initWebFragment()
                    }
                }
                VideoPlayer.WEBVIEW -> view.initWebFragment()
                else -> view.initWebFragment()
            }

        } else {
            // The fetch path. The indicator is hidden only on success with a first post, or on
            // error.
            view.showLoading()
            fetchMainFeedPostDisposable = feedRepository.fetchMaiFeedPost(postId)
                .subscribeWith(object : AutoDisposable<MainFeedResponse>() {
                    override fun onNext(mainFeedResponse: MainFeedResponse) {
                        // Only the first returned post is used. If it is null, nothing else
                        // happens and loading stays visible.
                        if (mainFeedResponse.posts[0] != null) {
                            // postId is passed as null because the non-null post makes handleData
                            // take the first branch.
                            handleData(mainFeedResponse.posts[0], null)
                            view.hideLoading()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        view.hideLoading()
                        // The retry calls handleData with the original arguments. Here
                        // mainFeedPost is the null parameter, not the field, so the post is
                        // fetched again by postId.
                        view.showErrorAlert(t) { handleData(mainFeedPost, postId) }
                    }
                })
        }
    }

    /**
     * Cancels any earlier refresh and returns when there is no token. Otherwise it fetches like
     * info on the io scheduler, starts a voting refresh, and then re-renders on the main thread
     * with setFeedPost(…, false). mainFeedPost and feedViewModels must already be set.
     */
    fun handleLogin() {
        if (handleLoginDisposable?.isDisposed == false) {
            handleLoginDisposable?.dispose()
        }

        if (!registrationRepository.hasToken()) {
            return
        }

        // Passing a one-element id array means only this post's likes come back.
        handleLoginDisposable = feedRepository.getPostsLikesSync(arrayOf(mainFeedPost.id))
            .map { mainFeedResponse ->
                Observable.fromArray(*mainFeedResponse.likes)
                    .map { mainFeedLikeInfo ->
                        for (feedViewModel in feedViewModels) {
                            // Several view models can carry the same post id, so each matching one
                            // gets isLiked and likeCount.
                            if (ObjectUtils.equals(
                                    feedViewModel.apiPost.id,
                                    mainFeedLikeInfo.postId
                                )
                            ) {
                                feedViewModel.apiPost.isLiked = mainFeedLikeInfo.isLiked
                                feedViewModel.apiPost.likeCount = mainFeedLikeInfo.count
                            }
                        }
                        mainFeedLikeInfo
                    }
                    .toList().blockingGet()
            }
            .map { mainFeedLikeInfos ->
                // Refresh the voting state of every distinct post that has a voting
                Observable.fromIterable(feedViewModels)
                    .distinct { feedViewModel -> feedViewModel.apiPost.id }
                    .filter { feedViewModel -> feedViewModel.apiPost.voting != null }
                    .flatMap { feedViewModel ->
                        Observable.zip(
                            Observable.just(feedViewModel.apiPost),
                            feedRepository.getVoting(feedViewModel.apiPost.voting.id)
                                .onErrorReturn { GetVotingResponse() },
                            BiFunction<MainFeedPost, GetVotingResponse, MainFeedPost> { post, votingResponse ->
                                if (votingResponse == null) post else {
                                    // canVote stays true only when the response has no voted
                                    // option ids. Options are indexed by id so each percent and
                                    // voted id takes one lookup, and ids that match no option are
                                    // skipped. Example: options 1, 2 and 3 with percents [{2, 60}]
                                    // and voted [2] give option 2 a percent of 60, mark it
                                    // checked, and set canVote to false.
                                    val voting = post.voting
                                    val votedOptionIds = votingResponse.votingOptionIds
                                    val votingPercents = votingResponse.percents
                                    voting.canVote = votedOptionIds == null || votedOptionIds.size == 0
                                    val votingOptions = LongSparseArray<MainFeedVotingOption>()
                                    for (option in voting.options!!) {
                                        votingOptions.put(option.id, option)
                                    }
                                    if (votingPercents != null) {
                                        for (votingPercent in votingPercents) {
                                            val option = votingOptions[votingPercent.id, null]
                                            if (option != null) {
                                                option.percent = votingPercent.percent
                                            }
                                        }
                                    }
                                    if (votedOptionIds != null) {
                                        for (votedOptionId in votedOptionIds) {
                                            val option = votingOptions[votedOptionId, null]
                                            if (option != null) {
                                                option.isChecked = true
                                            }
                                        }
                                    }
                                    post
                                }
                            }
                        )
                    }
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe()
                // The voting refresh is subscribed on its own and its result is not part of this
                // chain. The like infos pass through unchanged to onNext.
                mainFeedLikeInfos
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<List<MainFeedLikeInfo>>() {
                override fun onNext(mainFeedLikeInfos: List<MainFeedLikeInfo>) {
                    view.setFeedPost(feedViewModels, false)
                }

            })
    }

    /**
     * Returns when there is no post yet or the pixel string is blank. Otherwise it loads the
     * pixel, swapping it first for feedRepository.getUtmFor's result when the string contains
     * "utm" and the config flag is true. With the flag false or null, the string is loaded as it
     * is.
     */
    fun loadPixel() {
        if (!this::mainFeedPost.isInitialized || mainFeedPost.postPixel == null || mainFeedPost.postPixel.trim().isEmpty()) {
            return
        }

        // A pixel load still running from an earlier call is cancelled before the new one starts.
        if (loadPixelDisposable?.isDisposed == false) {
            loadPixelDisposable?.dispose()
        }

        val config = configRepository.config

        loadPixelDisposable = Observable.just(mainFeedPost.postPixel).flatMap { s: String ->
            if (s.contains("utm") && config.isSubstituteYandexPixelLink == true) {
                return@flatMap Observable.just(feedRepository.getUtmFor(s))
            } else {
                return@flatMap Observable.just(s)
            }
        }.subscribeOn(Schedulers.io()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<String>() {
                public override fun onNext(s: String) {
                    // The pixel result is ignored. Errors are logged in doOnError and then
                    // absorbed by the empty error handler.
                    feedRepository.loadPixel(s)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
                        .doOnError { throwable: Throwable? -> Timber.e(throwable) }
                        .subscribe({}, {})
                }
            })
    }

    /**
     * Returns early in three cases: the question already has a status (any nonzero optionStatus),
     * the user has no token (an alert is shown), or an answer request is still running. On success
     * it records the result on the question, moves the quiz to its next question, rebuilds the
     * view models and sends them with setNewFeedModels.
     */
    fun doQuizAnswer(
        quizQuestion: MainFeedQuizQuestion,
        answerOption: MainFeedQuizQuestionAnswerOption,
        quizId: Long,
        progressBar: IntArray?
    ) {
        var quizIsAlreadyAnswered = false
        for (answer in quizQuestion.answers) {
            if (answer.optionStatus != 0) {
                quizIsAlreadyAnswered = true
                break
            }
        }

        if (quizIsAlreadyAnswered) {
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
        // The quiz spinner appears only if the answer takes longer than 300 ms, because onNext and
        // onError dispose this timer. Example: a 200 ms response shows no spinner.
        val showProgressDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : AutoDisposable<Long>() {
                override fun onNext(aLong: Long) {
                    view.showLoadingForQuiz(questionId)
                }
            })

        doQuizAnswerDisposable = feedRepository.sendQuizAnswer(quizId, questionId, answerOption.id)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeWith(object : AutoDisposable<MainFeedQuizAnswerResponse>() {
                override fun onNext(mainFeedQuizAnswerResponse: MainFeedQuizAnswerResponse) {
                    showProgressDisposable.dispose()

                    // Positions count from 1, so position 3 writes index 2: 1 for a right answer
                    // and -1 for a wrong one. The write is skipped when the array is null or too
                    // short.
                    if (progressBar != null && progressBar.size > quizQuestion.position - 1) {
                        progressBar[quizQuestion.position - 1] =
                            if (mainFeedQuizAnswerResponse.rightAnswerId == answerOption.id) 1 else -1
                    }

                    // Uses the same status scheme as the quiz load in handleData: 1 for the right
                    // option, 2 for the user's wrong pick, 0 for the rest.
                    for (questionAnswerOption in quizQuestion.answers) {
                        if (questionAnswerOption.id == mainFeedQuizAnswerResponse.rightAnswerId) {
                            questionAnswerOption.optionStatus = 1
                        } else {
                            questionAnswerOption.optionStatus = 0
                        }
                    }

                    if (answerOption.id != mainFeedQuizAnswerResponse.rightAnswerId) {
                        answerOption.optionStatus = 2
                    }

                    // If the post's current question is this one, it is replaced by the updated
                    // object.
                    if (mainFeedPost.mainFeedQuizInfo.question != null
                        && ObjectUtils.equals(
                            mainFeedPost.mainFeedQuizInfo.question.id,
                            questionId
                        )
                    ) {
                        mainFeedPost.mainFeedQuizInfo.question = quizQuestion
                    }

                    // Uses the counts stored on the post. When all questions are answered and
                    // there is more than one, the current question is cleared. Otherwise
                    // questions[totalAnswersCount] becomes current. Example: 2 answered of 5
                    // selects questions[2]. An out-of-range index or missing list is caught, and
                    // the current question stays as it was, as in a one-question quiz at 1 of 1.
                    val totalAnswersCount = mainFeedPost.mainFeedQuizInfo.totalAnswersCount
                    val totalQuestionsCount = mainFeedPost.mainFeedQuizInfo.totalQuestionsCount
                    if (totalAnswersCount == totalQuestionsCount && totalQuestionsCount > 1) {
                        mainFeedPost.mainFeedQuizInfo.question = null
                    } else {
                        try {
                            val question = mainFeedPost.mainFeedQuizInfo.questions[totalAnswersCount]
                            if (question != null) {
                                mainFeedPost.mainFeedQuizInfo.question = question
                            }
                        } catch (e: Exception) {
                        }


                    }

                    // Stored so that later mappings of the post show the answered state.
                    quizQuestion.userAnswer = answerOption.id
                    quizQuestion.rightAnswerId = mainFeedQuizAnswerResponse.rightAnswerId

                    feedViewModels = feedViewModelMapper.feedViewModelsFromApiModelForFeedDetail(mainFeedPost)

                    view.setNewFeedModels(feedViewModels)
                }

                // Offers a retry with the same arguments, then hides the quiz spinner for this
                // question.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    showProgressDisposable.dispose()
                    view.showErrorAlert(e) {
                        doQuizAnswer(
                            quizQuestion,
                            answerOption,
                            quizId,
                            progressBar
                        )
                    }
                    view.hideLoadingForQuiz(questionId)
                }
            })
    }

    /**
     * Needs a token and no running voting request, and shows no loading state. On success it
     * closes the voting, checks the chosen option, stores the server message and marks options.
     * The correct option gets "true", the chosen wrong option gets "false", and the others are
     * left alone. Example: options 1, 2 and 3 with correctId 2 and choice 3 mark 2 "true" and 3
     * "false".
     */
    fun doQuizVoting(voting: MainFeedVoting, votingOption: MainFeedVotingOption) {
        if (!registrationRepository.hasToken()) {
            view.showNoAuthorizationAlert()
            return
        }
        if (doVotingDisposable?.isDisposed == false) {
            return
        }

        doVotingDisposable = feedRepository.doVotingQuiz(voting.id, votingOption.id)
            .flatMap { answerResponse ->
                Observable.just(answerResponse)
                    .map { answerResponse1 ->
                        voting.canVote = false
                        votingOption.isChecked = true
                        voting.wrightQuizAnswer = answerResponse1.message
                        answerResponse1
                    }
            }
            .doOnNext { answerResponse ->
                for (option in voting.options!!) {
                    if (answerResponse.correctId != null
                        && answerResponse.correctId.toLong() == option.id
                    ) {
                        option.setIsWrightAnswer("true")
                    } else if (option.id == votingOption.id) {
                        option.setIsWrightAnswer("false")
                    }
                }
            }
            .subscribeWith(object : AutoDisposable<DoVotingQuizResponse>() {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view.hideLoadingForVoting(voting.id)
                    view.showErrorAlert(t) { doQuizVoting(voting, votingOption) }
                }

                // Finds the first FeedVotingQuiz model for this voting, asks the view to update
                // that index and flags the feeds for refresh. It then inserts an answer text model
                // at the same index, which pushes the quiz model down one. Example: a quiz at
                // index 4 ends up at 5, with the text at 4. If nothing matches, nothing changes.
                override fun onNext(votingResponse: DoVotingQuizResponse) {
                    var indexOfVoting = 0
                    var answerOption: MainFeedPost? = null
                    for (feedViewModel in feedViewModels) {
                        if (feedViewModel.apiPost != null
                            && feedViewModel.apiPost.voting != null
                            && feedViewModel.apiPost.voting.id == voting.id
                            && feedViewModel is FeedVotingQuiz
                        ) {
                            indexOfVoting = feedViewModels.indexOf(feedViewModel)
                            answerOption = feedViewModel.apiPost
                            view.updateVotingQuiz(voting.id, feedViewModels.indexOf(feedViewModel))
                            feedRepository.setIsNeedToRefreshFeeds(true)
                            break
                        }
                    }
                    if (answerOption != null) {
                        feedViewModels.add(
                            indexOfVoting,
                            FeedVotingQuizAnswerTextModel(answerOption)
                        )
                    }
                }
            })
    }

    /**
     * Needs a token and no running voting request, then shows the voting spinner. The response
     * closes the voting, checks the chosen option and copies each returned percent into the option
     * with the same id. Percent ids with no matching option are ignored. On success the view
     * updates the voting.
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

        doVotingDisposable =
            feedRepository.doVoting(voting.id, votingOption.id)
                .map { votingResponse ->
                    Observable.just(votingResponse)
                        .map { votingResponse1 ->
                            voting.canVote = false
                            votingOption.isChecked = true
                            votingResponse1
                        }
                        .flatMap { votingResponse12 -> Observable.fromArray(*votingResponse12.percents) }
                        .map { votingPercent ->
                            for (option in voting.options!!) {
                                if (votingPercent.id == option.id) {
                                    option.percent = votingPercent.percent
                                }
                            }
                            votingPercent
                        }.toList().blockingGet()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(object : AutoDisposable<List<VotingPercent>>() {

                    // Hides the spinner and offers a retry with the same voting and option.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.hideLoadingForVoting(voting.id)
                        view.showErrorAlert(e) { doVoting(voting, votingOption) }
                    }

                    override fun onNext(mainFeedPosts: List<VotingPercent>) {
                        view.updateVoting(voting.id)
                    }
                })
    }

    fun onSendCommentClick(s: String) {
        commentsPresenter.onSendCommentClick(s)
    }

    fun onCommentDialogClicked() {
        view.clearCommentsFocus()
    }

    fun onCommentClicked() {
        // A value of 0 means comments are never disabled. Any other value is compared with the
        // current epoch milliseconds, and once it is in the past the dialog is shown.
        if (mainFeedPost.disableCommentsFrom != 0L && mainFeedPost.disableCommentsFrom < System.currentTimeMillis())
            view.showDisableCommentsDialog()
    }

    /**
     * The state can be restored before handleData has created the comments presenter, hence the
     * initialization check. The same holds when saving.
     */
    override fun onRestoreState(savedState: Bundle) {
        Icepick.restoreInstanceState(this, savedState)
        if (::commentsPresenter.isInitialized) commentsPresenter.onRestoreState(savedState)
    }

    override fun onSaveState(outState: Bundle) {
        Icepick.saveInstanceState(this, outState)
        if (::commentsPresenter.isInitialized) commentsPresenter.onSaveState(outState)
    }

    fun getComments() {
        commentsPresenter.getComments()
    }


    /**
     * Only the post fetch is disposed here. Subscriptions composed with bindUntilEvent end on the
     * DESTROY_VIEW event.
     */
    fun onDestroyFragmentView() {
        if (::fetchMainFeedPostDisposable.isInitialized) fetchMainFeedPostDisposable.dispose()
    }

    fun reloadComments(isNeedToClear: Boolean) {
        commentsPresenter.reloadComments(isNeedToClear)
    }

    fun loadMoreComments() {
        commentsPresenter.loadMoreComments()
    }

    fun loadMoreCommentsInversed() {
        commentsPresenter.loadMoreCommentsInversed()
    }

    fun loadCommentsForComment(commentId: String) {
        commentsPresenter.loadCommentsForComment(commentId)
    }

    fun deleteComment(commentId: String) {
        commentsPresenter.deleteComment(commentId)
    }

    /**
     * Without a token it shows the authorization alert. Otherwise it allows one report per comment
     * id and shows a toast when the report completes. The observer is stored after subscribe. If
     * the report finishes at once, doFinally runs before the store and leaves a disposed entry,
     * which the isDisposed check still lets through.
     */
    fun sendReport(commentId: String) {
        if (registrationRepository.hasToken()) {
            if (commentReportDisposable[commentId]?.isDisposed == false) {
                return
            }
            val disposable = object : AutoDisposable<Void>() {
                override fun onComplete() {
                    view.showReportSentToast()
                }
            }
            commentsPresenter.sendReport(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
                .doFinally {
                    commentReportDisposable.remove(
                        commentId
                    )
                }
                .subscribe(disposable)
            commentReportDisposable[commentId] = disposable
        } else {
            view.showNoAuthorizationAlert()
        }

    }

    fun setCommentToEdit(commentResponse: CommentResponse?) {
        commentsPresenter.setCommentToEdit(commentResponse)
    }

    fun setCommentToReplay(responseComment: CommentResponse?) {
        commentsPresenter.setCommentToReplay(responseComment)
    }

    /**
     * These getters read commentsPresenter and throw UninitializedPropertyAccessException if
     * handleData has not yet run with a post.
     */
    val commentsFeedModels: List<FeedCommentModel>
        get() = commentsPresenter.commentsFeedModels

    val isHasMoreCommentsOnBottom: Boolean
        get() = commentsPresenter.hasMoreCommentsOnBottom

    val isHasMoreCommentsOnTop: Boolean
        get() = commentsPresenter.hasMoreCommentsOnTop
}
