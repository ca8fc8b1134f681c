/*
 * Coordinates one video's life in an RtPlayer by keeping a list of ControllerState objects and
 * moving between them, then driving the view state, audio focus and listeners from each change.
 * playVideo resets the previous video, enters ObtainingOptionsState and sends the options and
 * trackinfo requests as one list. Player callbacks and control clicks such as play, skip, drag,
 * empty-space tap and error buttons all go through changeState. changeState updates the states
 * list and then calls onStateChanged, which picks the play button, playWhenReady, UI visibility,
 * error timers and listener events, and sends a copy of the states to statesFlow. stopCurrentVideo
 * clears the cached responses and view values, and onDestroy also cancels the coroutine scope and
 * releases the player.
 */
package ru.renritec.rutubeplayer.player.controller

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import androidx.core.util.Supplier
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.leakcanary.LeakCanary
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.net.URLEncoder
import java.util.Formatter
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.log.events.player.RtLogViewportModeEvent
import ru.renritec.rutubeapi.network.request.acl.RtAclBlockingRuleResponse
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse
import ru.renritec.rutubeapi.network.request.options.RtPlayOptionsRequest
import ru.renritec.rutubeapi.network.request.streaminfo.RtStreamInfoResponse
import ru.renritec.rutubeapi.network.request.streaminfo.RtUserStreamInfoResponse
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoRequest
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse
import ru.renritec.rutubeapi.network.request.video.RtVideoLiveType
import ru.renritec.rutubeapi.network.utils.Source
import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.model.PlayButtonState
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtChaptersInfo
import ru.renritec.rutubeplayer.model.RtProblemDetails
import ru.renritec.rutubeplayer.model.RtQualitiesInfo
import ru.renritec.rutubeplayer.model.RtSpeedInfo
import ru.renritec.rutubeplayer.model.RtStreamProtocol
import ru.renritec.rutubeplayer.model.RtSubsInfo
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.model.RtVideoQuality
import ru.renritec.rutubeplayer.model.RtVideoSpeed
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.player.IRtPlayerListener
import ru.renritec.rutubeplayer.player.RtBufferingReason
import ru.renritec.rutubeplayer.player.RtPlayer
import ru.renritec.rutubeplayer.player.RtVideoStreamSpec
import ru.renritec.rutubeplayer.player.controller.exception.AgeLimit18Exception
import ru.renritec.rutubeplayer.player.controller.exception.UnknownNetworkException
import ru.renritec.rutubeplayer.player.controller.exception.VideoLoadingBlockStartDateException
import ru.renritec.rutubeplayer.player.controller.exception.VideoLoadingBlockTillDateException
import ru.renritec.rutubeplayer.player.controller.exception.VideoLoadingBlockUserStreamException
import ru.renritec.rutubeplayer.player.controller.exception.VideoLoadingCustomException
import ru.renritec.rutubeplayer.player.controller.state.ControllerState
import ru.renritec.rutubeplayer.player.controller.state.findStateByClass
import ru.renritec.rutubeplayer.player.controller.state.findStateByGroup
import ru.renritec.rutubeplayer.player.controller.state.findStatesByType
import ru.renritec.rutubeplayer.player.controller.state.ad.AdLoadingState
import ru.renritec.rutubeplayer.player.controller.state.ad.AdPlayingState
import ru.renritec.rutubeplayer.player.controller.state.other.HiddenControlsState
import ru.renritec.rutubeplayer.player.controller.state.other.NextVideoState
import ru.renritec.rutubeplayer.player.controller.state.pause.BackgroundState
import ru.renritec.rutubeplayer.player.controller.state.pause.CastVideoState
import ru.renritec.rutubeplayer.player.controller.state.pause.LostAudioFocusState
import ru.renritec.rutubeplayer.player.controller.state.pause.PausedByAdState
import ru.renritec.rutubeplayer.player.controller.state.pause.PausedByUserState
import ru.renritec.rutubeplayer.player.controller.state.pause.PausedByVideoEnd
import ru.renritec.rutubeplayer.player.controller.state.pause.UserDraggingProgressState
import ru.renritec.rutubeplayer.player.controller.state.video.AdultWarningState
import ru.renritec.rutubeplayer.player.controller.state.video.BufferizingChunksVideoState
import ru.renritec.rutubeplayer.player.controller.state.video.NoVideoState
import ru.renritec.rutubeplayer.player.controller.state.video.ObtainingManifestVideoState
import ru.renritec.rutubeplayer.player.controller.state.video.ObtainingOptionsState
import ru.renritec.rutubeplayer.player.controller.state.video.UserDraggingProgressNonPausedState
import ru.renritec.rutubeplayer.player.controller.state.video.VideoFatalErrorState
import ru.renritec.rutubeplayer.player.controller.state.video.VideoReadyForPlayState
import ru.renritec.rutubeplayer.player.controller.state.webvideo.PreparingWebVideoState
import ru.renritec.rutubeplayer.player.controller.state.webvideo.WebVideoReadyForPlayState
import ru.renritec.rutubeplayer.player.upstream.RtBandwidthMeter
import ru.renritec.rutubeplayer.service.PlayerServiceBase
import ru.renritec.rutubeplayer.ui.view.AspectRatioSurfaceLayout
import ru.renritec.rutubeplayer.ui.view.SurfaceWebView
import ru.renritec.rutubeplayer.ui.view.playercontrols.IPlayerControlsListener
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerUiState

/**
 * Базовый класс для реализации плеера. Управляет жизненным циклом видео и набором состояний (ControllerState):
 * переходит из одного состояния в другое, вызывает соответствующие коллбеки слушателей и обновляет вьюху.
 */
abstract class RenritecPlayerController(
    internal val applicationContext: Context,
    protected val networkExecutor: RtNetworkExecutor,
    internal val isAdultConfirmedSource: Source<Boolean>?,
    internal val listeners: ArrayList<IPlayerControllerListener>,
    protected val playerConfigProvider: RtPlayerConfigProvider?,
    protected val appGuid: String,
    protected val sessionGuid: String,
    private val optionsReferrer: String?,
    private val optionsPlatform: String?,
    private val chromeCastEnabled: Boolean,
    protected val yandexMetricaIdProvider: Supplier<String>?
) : IRtPlayerListener, IPlayerControlsListener {
    /**
     * The video now loaded. playVideo sets it and stopCurrentVideo clears it; requestGroupId and
     * many null checks depend on it.
     */
    var video: RtVideo? = null
        private set
    /**
     * Assigned in the init block because its listener list must first be built from this
     * controller and the constructor listeners.
     */
    internal val player: RtPlayer
    /**
     * Running total of seconds for consecutive skip taps in one direction, shown in the skip
     * animation; null means no series is in progress.
     */
    private var alreadySkippedSeconds: Int? = null
    /**
     * Direction of the last skip tap. A tap in the other direction resets alreadySkippedSeconds.
     */
    private var lastSkippedRight: Boolean? = null
    /**
     * Chapters used by onProgressChanged to name the chapter under the playhead; stopCurrentVideo
     * clears it.
     */
    private var lastChaptersInfo: RtChaptersInfo? = null
    /**
     * Responses for the current video, internal so other classes in the module can set and read
     * them. stopCurrentVideo sets every one of them back to null, so errorFromOptions and
     * streamSpecFromOptions see nothing once a video is stopped.
     */
    internal var trackinfoResponse: RtPlayTrackinfoResponse? = null
    internal var optionsResponse: RtOptionsResponse? = null
    internal var streamInfoResponse: RtStreamInfoResponse? = null
    internal var aclBlockingRuleResponse: RtAclBlockingRuleResponse? = null
    internal var userStreamInfoResponse: RtUserStreamInfoResponse? = null
    /**
     * When true, errorFromOptions ignores userStreamInfoResponse and treats the user-stream status
     * as Unknown.
     */
    internal var userStreamOptionsSecondRequest = false
    /**
     * Main-thread scope with a SupervisorJob, used only to send state snapshots; onDestroy cancels
     * it, which also drops sends still waiting for a collector.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** true, если видео перезапущено по таймеру ошибки */
    internal var isRestartedAfterTimedError = false

    private var canChangeSpeed = true
    val availableQualities: RtQualitiesInfo?
        get() = player.getAvailableQualities()
    val quality: RtVideoQuality
        get() = player.getLastSelectedVideoQuality()

    private var positionBehindStreamMillis = MIN_DELAY_FROM_STREAM_SEC
    private var allowRestoreDecodeError = false

    /** true - если плеер скрыт, а воспроизведение продолжается в фоне */
    protected var isPlayingInBackground = false
        private set

    /** true - полноэкранный режим, false - обычный, null - режим еще не известен */
    protected var isFullscreen: Boolean? = null
        private set

    /** экранная диагональ текущего дисплея в дюймах */
    var diagonalInches = 0f

    internal val viewState = RtPlayerViewState()

    /**
     * Lazy, so the abstract checkAudioFocus is called on first use, after the subclass has been
     * built, and not while this base class is being constructed.
     */
    protected val audioFocusManager: AudioFocusManager by lazy {
        AudioFocusManager(
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
            !checkAudioFocus(),
            AudioFocusStateHandler(this)
        )
    }

    /**
     * Pending auto-hide timer for the controls; setControlsVisibility disposes it and may replace
     * it.
     */
    private var timerSubscription: Disposable? = null
    /**
     * Repeating job for the blocked-video error screens; cancelTimedPendingSubs disposes it and
     * resets isRestartedAfterTimedError.
     */
    private var timedErrorSubscription: Disposable? = null

    /**
     * Current states. Only changeState changes this list, and it starts with NoVideoState.
     */
    private val states = arrayListOf<ControllerState>(NoVideoState())
    /**
     * Rendezvous channel with no buffer; statesFlow exposes it, and each value passes to one
     * collector only.
     */
    private val _statesChannel = Channel<List<ControllerState>>()
    val statesFlow: Flow<List<ControllerState>> = _statesChannel.receiveAsFlow()

    private var statsManagers: List<IPlayerControllerListener> = ArrayList()

    /**
     * Chooses between pausing and non-pausing drag states in onProgressIndicatorDragging.
     */
    private var makePauseOnDragging = true

    /**
     * The controller goes first in the player's listener list, so its own callbacks run before
     * those of the listeners passed in.
     */
    init {
        val listenersList = mutableListOf<IRtPlayerListener>(this)
        listenersList.addAll(listeners)
        // Chromecast is used only when Google Play services reports SUCCESS and the constructor
        // flag is set; if either check fails, the player is built without it.
        val canUseChromecast =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) ==
                ConnectionResult.SUCCESS && chromeCastEnabled

        player = RtPlayer(applicationContext, networkExecutor, listenersList, canUseChromecast)
    }

    /**
     * Adds to the shared listeners list, which is the same ArrayList passed to the constructor,
     * and to the player, so the listener gets both controller and player callbacks.
     */
    fun addListener(listener: IPlayerControllerListener) {
        listeners.add(listener)
        player.addListener(listener)
    }

    /**
     * Removes the listener from both places that addListener registered it in.
     */
    fun removeListener(listener: IPlayerControllerListener) {
        listeners.remove(listener)
        player.removeListener(listener)
    }

    /**
     * какие состояния влияют на UI видимость плеера - после каких методов нужно сбрасывать состояние
     */
    protected open fun onStateChanged(
        newStates: List<ControllerState>,
        previousStates: List<ControllerState>
    ) {
        // Receives only the states added and removed by the last changeState call. states already
        // holds the updated full set, which is why the checks below query states directly.
        val toNoVideoState = newStates.findStateByClass(NoVideoState::class) != null
        if (!toNoVideoState) {
            // Skipped while PausedByAdState or NextVideoState is present, so ads and the
            // next-video screen keep the play state and controls as they are.
            if (allowedToManageControls()) {
                this.player.setState(RtPlayer.STATE.VIDEO)
                // Any state of type 1 counts as a pause. The button then shows PLAY and the player
                // is told not to play when ready; with no such state, the button shows PAUSE and
                // playback proceeds.
                val paused = findStatesByType(1).isNotEmpty()
                val playing = states.findStatesByType(1).isEmpty()
                val plainVideo = states.findStateByClass(NoVideoState::class) != null

                viewState.setPlayButtonState(if (paused) PlayButtonState.PLAY else PlayButtonState.PAUSE)
                player.setVideoPlayWhenReady(playing)
                // Audio focus is requested only while playing and while no NoVideoState is left in
                // the list.
                if (playing && !plainVideo) {
                    audioFocusManager.requestAudioFocus()
                }

                if (allowedToManageControls()) {
                    // Only the first matching branch runs. Entering PausedByUserState reports a
                    // pause click, leaving it reports a play click, leaving PausedByVideoEnd
                    // reports a replay, and so on.
                    when {
                        newStates.findStateByClass(PausedByUserState::class) != null -> {
                            for (listener in listeners) {
                                listener.onPlayButtonClick(true, player.getCurrentPlayInfo())
                            }
                        }
                        previousStates.findStateByClass(PausedByUserState::class) != null -> {
                            for (listener in listeners) {
                                listener.onPlayButtonClick(false, player.getCurrentPlayInfo())
                            }
                        }
                        previousStates.findStateByClass(PausedByVideoEnd::class) != null -> {
                            for (listener in listeners) {
                                listener.onReplayVideo()
                            }
                        }
                        newStates.findStateByClass(LostAudioFocusState::class) != null -> {
                            for (listener in listeners) {
                                listener.onLostAudioFocusAndPaused(player.getCurrentPlayInfo())
                            }
                        }
                        // The end-of-video reset is reported only when no NextVideoState came with
                        // it.
                        newStates.findStateByClass(PausedByVideoEnd::class) != null &&
                            newStates.findStateByClass(NextVideoState::class) == null -> {
                            for (listener in listeners) {
                                listener.onVideoResetToStartAfterEnd()
                            }
                        }
                    }

                    // Picks the UI layout. A group-3 state, when present, takes the place of the
                    // group-2 state below. Hidden controls show only the loading indicator while
                    // buffering, and nothing otherwise.
                    val hidden = hasAllStates(listOf(HiddenControlsState::class))
                    var error = states.findStateByGroup(2)
                    val pause = states.findStateByGroup(3)
                    if (pause != null) {
                        error = pause
                    }
                    when {
                        hidden -> {
                            if (error is BufferizingChunksVideoState)
                                setControlsVisibility(PlayerUiState.LOADING)
                            else setControlsVisibility(PlayerUiState.EMPTY)
                        }
                        error is VideoReadyForPlayState -> setControlsVisibility(
                            PlayerUiState.CONTROLS_AND_PLAY,
                            playing
                        )
                        error is BufferizingChunksVideoState -> setControlsVisibility(
                            PlayerUiState.CONTROLS_AND_LOADING
                        )
                        error is ObtainingOptionsState -> setControlsVisibility(PlayerUiState.LOADING)
                        error is ObtainingManifestVideoState -> setControlsVisibility(PlayerUiState.LOADING)
                        error is PreparingWebVideoState -> setControlsVisibility(
                            PlayerUiState.LOADING_WEBVIEW
                        )
                        error is WebVideoReadyForPlayState -> setControlsVisibility(
                            PlayerUiState.PLAY_PAUSE_WEBVIEW
                        )
                        error is UserDraggingProgressNonPausedState -> setControlsVisibility(
                            PlayerUiState.CONTROLS_AND_INFO
                        )
                    }
                }
            }
        }

        // Switching to NoVideoState collapses the UI, sets the player to EMPTY and stops its
        // video. stopCurrentVideo reaches this through changeState.
        if (toNoVideoState) {
            setControlsVisibility(PlayerUiState.EMPTY_COLLAPSE)
            this.player.setState(RtPlayer.STATE.EMPTY)
            this.player.stopCurrentVideo()
        }

        // The age warning uses the i-am-18 button label and an AgeLimit18Exception cause, so
        // onErrorButtonClick can tell it apart from a fatal error.
        if (newStates.findStateByClass(AdultWarningState::class) != null) {
            val err = PlayerControlsError(
                applicationContext.getString(R.string.player_age_limit_18),
                false,
                null,
                null,
                applicationContext.getString(R.string.player_i_am_18),
                null,
                null,
                AgeLimit18Exception(),
                video
            )
            viewState.setError(err)

            setControlsVisibility(
                PlayerUiState.ERROR_COLLAPSE
            )
        }
        // Listeners get the fatal error first, then the view shows it collapsed. The error's cause
        // then decides which timed job, if any, runs while the error is on screen.
        val error = newStates.findStateByClass(VideoFatalErrorState::class) as? VideoFatalErrorState
        if (error != null) {
            for (listener in listeners) {
                listener.onGrayErrorShown(error.getPlayerControlsError())
            }

            viewState.setError(error.getPlayerControlsError())
            setControlsVisibility(PlayerUiState.ERROR_COLLAPSE)

            val err = error.getPlayerControlsError()

            // Period in milliseconds for the two date-based block timers.
            val period = 1000L
            when (err.cause) {
                is VideoLoadingBlockStartDateException -> {
                    cancelTimedPendingSubs()
                    // обновляет отображение таймера блокировки
                    timedErrorSubscription =
                        LeakCanary.initRepeater(period, TimedErrorWithStartDate(err, this))
                }
                is VideoLoadingBlockTillDateException -> {
                    cancelTimedPendingSubs()
                    // обновляет отображение таймера блокировки
                    timedErrorSubscription =
                        LeakCanary.initRepeater(period, TimedErrorWithTillDate(err, this))
                }
                is VideoLoadingBlockUserStreamException -> {
                    // For a user-stream block, a job with a 5000 ms argument replays the video
                    // once. The flag stops further replays until cancelTimedPendingSubs or a new
                    // error state clears it.
                    cancelTimedPendingSubs()
                    timedErrorSubscription =
                        LeakCanary.initRepeater(5000L) {
                            if (!isRestartedAfterTimedError) {
                                isRestartedAfterTimedError = true
                                video?.let { playVideo(it) }
                            }
                        }
                }
                else -> cancelTimedPendingSubs()
            }
        }
        // Channel() without capacity is a rendezvous channel, so each send suspends in its own
        // coroutine until a collector takes it. The value sent is a snapshot copy of the
        // controller's states list.
        val snapshot = states.toList()
        mainScope.launch { _statesChannel.send(snapshot) }
    }

    /**
     * Safe to call when nothing is scheduled. It also re-arms the one-time user-stream restart by
     * clearing isRestartedAfterTimedError.
     */
    internal fun cancelTimedPendingSubs() {
        timedErrorSubscription?.dispose()
        timedErrorSubscription = null
        isRestartedAfterTimedError = false
    }

    /**
     * детекция возможности отобразить состояния для тачей таймлайна и управления в целом
     */
    private fun allowedToManageControls(): Boolean {
        // Controls can be managed only when neither the ad pause nor the next-video screen is
        // active.
        val adState = states.findStateByClass(PausedByAdState::class)
        val nextVideoState = states.findStateByClass(NextVideoState::class)
        return adState == null && nextVideoState == null
    }

    /**
     * ошибка для показа по ответу options, если из него нельзя получить поток
     */
    internal fun errorFromOptions(): PlayerControlsError? {
        // Returns null whenever a stream can be built from options; otherwise it builds the error
        // screen for the block reason. Only the first language entry is used for texts and the
        // link title.
        val language = optionsResponse?.rtOptionsDetail?.languages?.getOrNull(0)
        if (streamSpecFromOptions() != null) {
            return null
        }
        // User-stream block: the status is trusted only from a successful user stream response
        // outside the second options request. With status Unknown the result is the generic
        // network error, and with NeedsRequestOptions it is null, meaning no error is shown yet.
        if (optionsResponse?.rtOptionsDetail?.isUserStreamBlock == true) {
            val status = if (userStreamInfoResponse?.isSuccess() == true && !userStreamOptionsSecondRequest) {
                userStreamInfoResponse?.getStatus() ?: RtUserStreamInfoResponse.Status.Unknown
            } else {
                RtUserStreamInfoResponse.Status.Unknown
            }
            return when (status) {
                RtUserStreamInfoResponse.Status.NeedsRequestStreamInfo -> {
                    // A blank description falls back to the title, for example description "" and
                    // title "Blocked" gives "Blocked".
                    val message = if (language?.description.isNullOrBlank()) language?.title else language?.description
                    PlayerControlsError(
                        message ?: "",
                        true,
                        language?.url_title ?: "",
                        optionsResponse?.rtOptionsDetail?.image,
                        null,
                        null,
                        null,
                        VideoLoadingBlockUserStreamException()
                    )
                }
                RtUserStreamInfoResponse.Status.NeedsRequestOptions -> null
                RtUserStreamInfoResponse.Status.Unknown -> PlayerControlsError(
                    applicationContext.getString(R.string.player_network_error),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    UnknownNetworkException()
                )
            }
        }
        // Without any language entry there is no block text, so the generic network error is
        // shown.
        if (language == null) {
            return PlayerControlsError(
                applicationContext.getString(R.string.player_network_error),
                false,
                null,
                null,
                null,
                null,
                null,
                UnknownNetworkException()
            )
        }
        // Timer blocks carry the rule's start time in milliseconds. A start-date block puts it in
        // the sixth argument and a till-start block in the seventh; the chosen exception type
        // later selects the timer job in onStateChanged.
        return when {
            optionsResponse?.rtOptionsDetail?.isTimerBlockStartDate == true -> PlayerControlsError(
                optionsResponse?.rtOptionsDetail?.cleansedTimerBlockTitle ?: "",
                true,
                language.url_title ?: "",
                optionsResponse?.rtOptionsDetail?.image,
                null,
                aclBlockingRuleResponse?.getStartDateMillis(),
                null,
                VideoLoadingBlockStartDateException()
            )
            optionsResponse?.rtOptionsDetail?.isTimerBlockTillStart == true -> PlayerControlsError(
                optionsResponse?.rtOptionsDetail?.cleansedTimerBlockTitle ?: "",
                true,
                language.url_title ?: "",
                optionsResponse?.rtOptionsDetail?.image,
                null,
                null,
                aclBlockingRuleResponse?.getStartDateMillis(),
                VideoLoadingBlockTillDateException()
            )
            else -> {
                val message = if (language.description.isNullOrBlank()) language.title else language.description
                PlayerControlsError(
                    message ?: "",
                    true,
                    language.url_title ?: "",
                    optionsResponse?.rtOptionsDetail?.image,
                    null,
                    null,
                    null,
                    VideoLoadingCustomException()
                )
            }
        }
    }

    /**
     * Builds subtitle info from the captions in the options response; with no options response the
     * player receives null.
     */
    internal fun getAvailableSubs(): RtSubsInfo {
        return player.getAvailableSubs(optionsResponse?.captions)
    }

    /**
     * The listener only sees the base response type, so the result is cast back to T before
     * onSuccess. onAfter is handed to the same listener.
     */
    internal fun <T : BaseResponse> performChainedNetworkRequest(
        networkRequest: BaseRequest<T>,
        onSuccess: (T) -> Unit,
        onAfter: () -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        networkExecutor.execute(networkRequest, ChainedNetworkRequestListener({ onSuccess(it as T) }, onAfter))
    }

    /**
     * запускает загрузку options и trackinfo для видео и его воспроизведение
     */
    open fun playVideo(video: RtVideo) {
        // Clears the previous video first. This cancels its request group, fires
        // onStopCurrentVideo and sets video to null before the new video is assigned.
        stopCurrentVideo()
        // With no referrer configured, a fixed default is used. The value is stored on the video
        // and also URL-encoded as UTF-8 for the options request.
        val ref = optionsReferrer ?: "https://app.example"
        val platform = optionsPlatform
        video.referer = ref
        for (listener in listeners) {
            listener.onStartVideoInitialization(video)
        }
        this.video = video
        // Enters the options-loading state and drops any leftover age warning, next-video, user
        // pause, end pause, drag and focus-loss states from the previous video.
        changeState(
            listOf(ObtainingOptionsState()),
            listOf(
                AdultWarningState::class,
                NextVideoState::class,
                PausedByUserState::class,
                PausedByVideoEnd::class,
                UserDraggingProgressState::class,
                LostAudioFocusState::class
            )
        )
        audioFocusManager.requestAudioFocus()

        for (listener in listeners) {
            listener.onStartOptionsRequst(video.videoHash)
        }

        // Asks for a single quality only when the config provider says so; with no provider it is
        // false.
        val autoQuality = playerConfigProvider?.provideControllerConfig()?.useSingleQuality ?: false
        // Both requests share requestGroupId(), so stopCurrentVideo can cancel them together. A
        // null hash is sent as an empty string.
        val options: BaseJsonRequest<*> = RtPlayOptionsRequest(
            video.videoHash.orEmpty(),
            URLEncoder.encode(ref, "utf-8"),
            platform,
            video.optionsParams,
            requestGroupId(),
            autoQuality,
            video.pepper
        )
        val trackinfo: BaseJsonRequest<*> =
            RtPlayTrackinfoRequest(video.videoHash.orEmpty(), requestGroupId(), video.pepper)
        val requests = listOf(options, trackinfo)

        // The two requests run as one list with a 10-second timeout, and PlayVideoRequestsListener
        // handles the results for this video.
        networkExecutor.executeList(
            requests,
            PlayVideoRequestsListener(this, video, requests),
            OPTIONS_TIMEOUT_MILLIS
        )
    }

    /**
     * Its inverse is passed as the second AudioFocusManager argument when the manager is first
     * created.
     */
    abstract fun checkAudioFocus(): Boolean

    /**
     * этот метод сбрасывает все ссылки на предыдущее видео кроме лисенеров
     */
    open fun stopCurrentVideo() {
        // Moves to NoVideoState first, so onStateChanged collapses the UI and stops the player
        // before any cleanup.
        changeState(listOf(NoVideoState()))
        val lastPlayInfoHolder = player.getCurrentPlayInfo()
        // The estimate is divided by 1024, for example 2,048,000 becomes 2000.
        lastPlayInfoHolder.bitrateEstimateKbps = player.getNetworkBitrateEstimate() / 1024
        // The request group is cancelled before video is nulled at the end, because requestGroupId
        // is built from the current video hash.
        if (video != null) {
            networkExecutor.cancelRequestGroup(requestGroupId())
            for (listener in listeners) {
                player.getVideoInfo()
                listener.onStopCurrentVideo(lastPlayInfoHolder)
            }
        }
        if (video != null) {
            audioFocusManager.abandonAudioFocus()
        }

        // Resets every timeline value in the view so the next video starts from an empty progress
        // bar.
        viewState.setVideoPosition(0L)
        viewState.setVideoDuration(0L)
        viewState.setVideoProgress(0f)
        viewState.setVideoChapterName(null)
        viewState.setCacheSpans(listOf())
        viewState.setVideoChapters(RtChaptersInfo())
        lastChaptersInfo = null

        trackinfoResponse = null
        optionsResponse = null
        streamInfoResponse = null
        aclBlockingRuleResponse = null
        userStreamInfoResponse = null
        cancelTimedPendingSubs()
        // A decoder restart is not allowed again until a new track selection turns it back on.
        allowRestoreDecodeError = false
        player.stopCurrentVideo()
        video = null
    }

    /**
     * можно ли продолжать воспроизведение в фоне: у видео нет видеоряда, нет паузы из-за рекламы
     * и (если плеер не свернут) нет предупреждения о возрасте или фатальной ошибки
     */
    fun canUseBackground(isCollapsed: Boolean): Boolean {
        // has_video must be exactly false; a missing options response or a null field blocks
        // background play. When collapsed, the age warning and fatal error do not block it.
        return optionsResponse?.has_video == false &&
            findStatesByType(1).findStateByClass(PausedByAdState::class) == null &&
            (isCollapsed || (hasAnyStates(
                listOf(
                    AdultWarningState::class,
                    VideoFatalErrorState::class
                )
            )).not())
    }

    /**
     * Вызывает смену нескольких штатов единовременно
     * этот метод не меняет стейты когда уже находится в них, например, если прийти в VideoReadyForPlay
     * когда мы уже находимся в нём, изменения не произойдёт.
     */
    internal open fun changeState(
        add: List<ControllerState> = emptyList(),
        remove: List<KClass<out ControllerState>> = emptyList()
    ) {
        // Drops states whose class is already present. For example, adding VideoReadyForPlayState
        // while it is in the list leaves nothing to add, and with nothing to remove the method
        // returns without calling onStateChanged.
        val mAdd = add.toMutableList()
        states.forEach {
            val canceledSameState = mAdd.findStateByClass(it::class)
            if (canceledSameState != null) {
                mAdd.remove(canceledSameState)
            }
        }
        if (hasAllStates(mAdd.map { it::class }) && !hasAnyStates(remove)) {
            return
        }
        // Removal set: the listed classes found in states, each state that a new one cancels
        // through cancelsPrevState, and any state sharing a new state's group. This keeps at most
        // one state per group.
        val statesForRemove = remove.mapNotNull {
            states.findStateByClass(it)
        }.toHashSet()
        mAdd.forEach { toAdd ->
            states.forEach {
                if (toAdd.cancelsPrevState(it)) {
                    statesForRemove.add(it)
                }
            }
            toAdd.group()?.let { group ->
                states.findStateByGroup(group)?.let { statesForRemove.add(it) }
            }
        }
        // Adds before removing. The removal set holds only states that were already present, so
        // the new states stay in the list.
        states.addAll(mAdd)
        states.removeAll(statesForRemove)
        // onStateChanged runs only when something actually changed, and it gets the added states
        // and the removed states.
        if (mAdd.isNotEmpty() || statesForRemove.isNotEmpty()) {
            onStateChanged(mAdd, statesForRemove.toList())
        }
    }

    /**
     * An empty list counts as true, which matters for the early return in changeState.
     */
    protected fun hasAllStates(list: List<KClass<out ControllerState>>): Boolean {
        list.forEach {
            if (states.findStateByClass(it) == null) {
                return false
            }
        }
        return true
    }

    /**
     * Переход к определенному состоянию на таймлайне
     * @param progress позиция таймлайна от 0f до 1f
     */
    fun seekToPtogress(progress: Float) {
        // Does nothing without a video. Position is progress times duration, for example 0.25 of
        // 200000 ms seeks to 50000 ms.
        video ?: return
        if (isLive()) {
            val duration = player.getCurrentPlayInfo().getDurationMs()
            // The live-edge sentinel passed by onTimelineChaged is matched exactly and turned into
            // a seek to Long.MIN_VALUE + 1 rather than a scaled position.
            if (progress == -9.223372E18f) {
                player.seekTo(Long.MIN_VALUE + 1)
            } else {
                player.seekTo((progress * duration).toLong())
            }
        } else {
            val position = (progress * player.getCurrentPlayInfo().getDurationMs()).toLong()
            player.seekTo(position)
        }
    }

    open fun onActivityConfigurationChanged(isFullscreen: Boolean) {
        // The first call only records the mode because the previous value is null. Later calls
        // report a viewport change only when the value actually flips.
        if (this.isFullscreen != null && this.isFullscreen != isFullscreen) {
            for (listener in listeners) {
                listener.onViewportChanged(
                    if (isFullscreen) RtLogViewportModeEvent.RtLogViewportMode.FULLSCREEN else
                        RtLogViewportModeEvent.RtLogViewportMode.DEFAULT
                )
            }
        }
        this.isFullscreen = isFullscreen
    }

    fun getCurrentPlayInfo(): VideoPlaybackInfo {
        return player.getCurrentPlayInfo()
    }

    fun onTextureViewCreated(sl: AspectRatioSurfaceLayout?) {
        // Skips re-attaching when the player already has the same layout.
        if (player.getSurfaceLayout() == sl) return
        player.setSurfaceLayout(sl)
    }

    fun onTextureViewDestroyed() {
        player.setSurfaceLayout(null)
    }

    fun selectQuality(quality: RtVideoQuality) {
        player.selectQuality(quality)
    }

    /**
     * есть ли в ответе options живые HLS-потоки
     */
    fun isLive(): Boolean {
        // Live means the options response lists at least one HLS live stream; no response means
        // not live.
        if (optionsResponse == null) return false
        return optionsResponse?.live_streams?.hls?.isNotEmpty() ?: false
    }

    private fun requestGroupId(): String {
        // Combines the video hash with the runtime class name, for example hash abc in a subclass
        // MyController gives "abc-MyController". With no video, the hash part becomes "null".
        return "${video?.videoHash}-${javaClass.simpleName}"
    }

    open fun onDestroy() {
        // Stops before cancelling the scope, so the NoVideoState snapshot launch is still allowed,
        // and releases the player last.
        stopCurrentVideo()
        mainScope.cancel()
        player.release()
    }

    open val surfaceLayout: AspectRatioSurfaceLayout?
        get() = player.getSurfaceLayout()

    val videoPlayer: ExoPlayer
        get() = player.getVideoPlayer()

    val surfaceWebView: SurfaceWebView
        get() = player.getSurfaceWebView()

    fun onAttachView(playerView: RtPlayerView) {
        viewState.view = playerView
    }

    fun onDetachView() {
        viewState.view = null
    }

    val isChromeCastLeading: Boolean
        get() = player.isChromeCastLeading()

    /**
     * True if any pausing state is present, including background, focus loss, video end and a
     * pausing drag.
     */
    val isPaused: Boolean
        get() = hasAnyStates(
            listOf(
                PausedByUserState::class,
                BackgroundState::class,
                LostAudioFocusState::class,
                PausedByVideoEnd::class,
                UserDraggingProgressState::class
            )
        )

    /**
     * вызывается при смене видимости плеера
     */
    fun onPlayerVisibilityChanged(isVisible: Boolean) {
        // при chromecast и фоновом воспроизведении пауза не ставится
        isPlayingInBackground = canUseBackground(false) && !isVisible
        // The foreground service runs only while playing in the background, and it is stopped on
        // every other visibility change.
        if (isPlayingInBackground) PlayerServiceBase.start(applicationContext, this) else PlayerServiceBase.stop(applicationContext)
        // Visible, cast-led or background playback removes BackgroundState; otherwise adding it
        // pauses playback.
        if (isVisible || player.isChromeCastLeading() || isPlayingInBackground) {
            changeState(remove = listOf(BackgroundState::class))
        } else {
            changeState(listOf(BackgroundState()))
        }
    }

    internal fun getAvailableSpeeds(): RtSpeedInfo? {
        // Only the first HLS live stream's DVR flag is checked, and a null flag counts as no DVR.
        var isDVR = false
        optionsResponse?.live_streams?.hls?.getOrNull(0)?.let {
            isDVR = it.is_dvr ?: false
        }
        // A live stream without DVR returns an empty speed list with -1, so no speed choice is
        // offered.
        return if (video?.rtVideoLiveType == RtVideoLiveType.LIVE && !isDVR) {
            RtSpeedInfo(arrayListOf(), -1)
        } else {
            player.getAvailableSpeeds()
        }
    }

    /**
     * This overload always passes isBeginTimeout as false, so it cancels any pending auto-hide
     * timer.
     */
    protected fun setControlsVisibility(newState: PlayerUiState) {
        setControlsVisibility(setOf(newState))
    }

    protected fun setControlsVisibility(
        newStates: Set<PlayerUiState>,
        isBeginTimeout: Boolean = false
    ) {
        viewState.switchToState(newStates)
        // The auto-hide timer starts only when the controls are shown and a timeout was asked for.
        // Each new call disposes the old timer first, so only one is ever pending.
        if (newStates.contains(PlayerUiState.VIDEO_CONTROLS) && isBeginTimeout) {
            val timeout = InterfaceHideTimeout.LONG
            timerSubscription?.dispose()
            timerSubscription = null
            // по таймауту скрывает контролы
            timerSubscription = Observable.timer(timeout.millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread and hides the controls through the normal state
                    // machine.
                    changeState(listOf(HiddenControlsState()))
                }, { e: Throwable -> e.printStackTrace() })
        } else {
            timerSubscription?.dispose()
            timerSubscription = null
        }
    }

    /**
     * при смене таймлайна выставляет режим трансляции и стартовую позицию воспроизведения
     */
    override fun onTimelineChaged(bucketSize: Long, sliceNorm: Int, ids: List<Int>?, description: String?, eventPicture: String?) {
        // A new timeline disables the decoder restart until onTrackSelected turns it back on.
        allowRestoreDecodeError = false
        val isDVR: Boolean = optionsResponse?.live_streams?.hls?.getOrNull(0)?.is_dvr ?: false
        viewState.setLiveStreamMode(isLive(), isDVR)
        // On-demand start position: a position kept by the player wins, then a non-zero
        // startProgress, then startSeconds. For example, 12.5 seconds becomes a seek to 12500 ms.
        if (!isLive()) {
            if (player.seekToProgressBeforePrepared()) {
                // была позиция
            } else if (video?.startProgress != null && video?.startProgress != 0F) {
                seekToPtogress(video?.startProgress ?: 0F)
            } else if (video?.startSeconds != null) {
                player.seekTo(((video?.startSeconds ?: 0F) * 1000).toLong())
            }
        } else {
            // DVR live: a speed above 1x is reset to normal before jumping to the live edge.
            if (isDVR) {
                if (player.getLastSelectedVideoSpeed().coefficient > 1f) {
                    player.selectSpeed(RtVideoSpeed.NORMAL)
                }
                seekToPtogress(-9.223372E18F) // особое значение: переход к текущему моменту трансляции
            } else {
                // Non-DVR live: speed is always set to normal. A startProgress of 0 means the end
                // of the timeline (progress 1f); any other value is used as given.
                if (video?.startProgress != null) {
                    player.selectSpeed(RtVideoSpeed.NORMAL)
                    if (video?.startProgress == 0F) {
                        seekToPtogress(1f)
                    } else {
                        seekToPtogress(video?.startProgress ?: 0F)
                    }
                } else {
                    player.selectSpeed(RtVideoSpeed.NORMAL)
                }
            }
        }
    }

    /**
     * есть ли среди текущих состояний хотя бы одно из переданных
     */
    protected fun hasAnyStates(sts: List<KClass<out ControllerState>>): Boolean {
        // Returns true at the first class found in states; an empty list gives false.
        sts.forEach {
            if (states.findStateByClass(it) != null) {
                return true
            }
        }
        return false
    }

    protected fun findStatesByType(type: Int): List<ControllerState> {
        return states.findStatesByType(type)
    }

    /**
     * Stream choice order for a successful options response: iframe player (WEBVIEW), then DRM
     * DASH, then the m3u8 balancer URL (HLS), then the first live HLS URL. If none apply, or the
     * response failed, the result is null.
     */
    internal fun streamSpecFromOptions(): RtVideoStreamSpec? {
        return if (optionsResponse?.isSuccess() == true) {
            if (optionsResponse?.isPlayerIframe() == true) {
                RtVideoStreamSpec(optionsResponse?.iframe_url!!, RtStreamProtocol.WEBVIEW)
            } else when {
                // DASH needs three values: the DRM balancer entry, the DRM token and the stream
                // info URL. The token is passed along for playback.
                optionsResponse?.video_balancer?.drmDash != null &&
                    optionsResponse?.drm_token != null &&
                    streamInfoResponse?.streamUrl != null -> RtVideoStreamSpec(
                    streamInfoResponse?.streamUrl!!,
                    RtStreamProtocol.DASH,
                    optionsResponse?.drm_token
                )
                optionsResponse?.video_balancer?.m3u8 != null -> RtVideoStreamSpec(optionsResponse?.video_balancer?.m3u8!!, RtStreamProtocol.HLS)
                else -> optionsResponse?.live_streams?.hls?.firstOrNull()?.let {
                    RtVideoStreamSpec(optionsResponse?.live_streams?.hls?.firstOrNull()?.url!!, RtStreamProtocol.HLS)
                }
            }
        } else {
            null
        }
    }

    final override fun onErrorButtonClick() {
        // With a fatal error, the video is replayed from the position saved in the error. For
        // example, 45300 ms is stored as 45.3 start seconds and then used by onTimelineChaged.
        val fatalError = states.findStateByClass(VideoFatalErrorState::class) as? VideoFatalErrorState
        if (fatalError != null) {
            val videoFinal = video ?: return
            val playbackInfo = fatalError.getPlaybackInfo()
            if (playbackInfo != null) {
                videoFinal.startSeconds = playbackInfo.getPositionMs() / 1000f
            }
            if (!isOpeningVideoIntercepted(listOf(videoFinal))) {
                playVideo(videoFinal)
            }
        } else if (hasAllStates(listOf(AdultWarningState::class))) {
            // With an age warning, the button confirms age. The state is chosen by protocol (web
            // view or manifest loading) and then the stream is shown.
            val drmToken = streamSpecFromOptions()
            if (RtStreamProtocol.WEBVIEW == drmToken!!.getProtocol()) {
                changeState(listOf(PreparingWebVideoState()))
            } else {
                changeState(listOf(ObtainingManifestVideoState()))
            }
            player.showVideo(drmToken, video)
            for (listener in listeners) {
                listener.onIsAdultButtonClick()
            }
        }
    }

    protected fun isOpeningVideoIntercepted(playlist: List<RtVideo>): Boolean {
        // Every listener receives the playlist; the result is false in every case, so the caller
        // goes on to replay.
        listeners.forEach { listener -> listener.interceptVideoOpen(playlist) }
        return false
    }

    final override fun onErrorUrlClick() {
        if (optionsResponse?.rtOptionsDetail?.url != null) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(optionsResponse?.rtOptionsDetail?.url.toString()))
            // A new-task flag is needed because the activity is started from the application
            // context; failures such as no handler app are only printed.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                applicationContext.startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    final override fun onMenuClick() {
        // The picker opens only if qualities, speeds and the video hash are all present; the first
        // null returns without showing anything.
        viewState.showPlayerPicker(
            availableQualities ?: return,
            getAvailableSpeeds() ?: return,
            getAvailableSubs(),
            video?.videoHash ?: return
        )
    }

    override fun onPlayButtonClick() {
        // Paused means any type-1 state is present; resuming removes all of them at once.
        val paused = findStatesByType(1).isNotEmpty()
        if (paused) {
            // After the video ended and the position was reset to null or 0, the whole video is
            // loaded again instead of just resuming.
            if (hasAllStates(listOf(PausedByVideoEnd::class))
            ) {
                video?.let {
                    val position = player.getCurrentPosition()
                    if (position == null || position == 0L) {
                        playVideo(it)
                        return
                    }
                }
            }
            changeState(remove = findStatesByType(1).map { it::class })
        } else {
            changeState(listOf(PausedByUserState()))
        }
    }

    final override fun onEmptySpaceClick() {
        // Taps do nothing during ad loading, ad playback, a fatal error or with no video;
        // otherwise each tap toggles hidden controls.
        val hasControls = hasAnyStates(listOf(
            AdLoadingState::class,
            AdPlayingState::class,
            VideoFatalErrorState::class,
            NoVideoState::class
        ))
        if (hasControls) {
            return
        }
        val hasHidden = states.findStateByClass(HiddenControlsState::class)
        if (hasHidden != null) {
            changeState(remove = listOf(HiddenControlsState::class))
        } else {
            changeState(listOf(HiddenControlsState()))
        }
    }

    final override fun onSkipClick(right: Boolean) {
        // Skipping works only while buffering or ready and not in the ad or next-video states.
        if (allowedToManageControls() && hasAnyStates(listOf(BufferizingChunksVideoState::class, VideoReadyForPlayState::class))) {
            if (lastSkippedRight != right) {
                alreadySkippedSeconds = null
                lastSkippedRight = null
            }
            lastSkippedRight = right
            // Default step is +15 or -15 seconds when no config is given.
            val seconds = if (right) {
                playerConfigProvider?.provideControllerConfig()?.forwardSkipSeconds ?: 15
            } else {
                playerConfigProvider?.provideControllerConfig()?.backwardSkipSeconds ?: -15
            }
            val skipInfo = getCurrentPlayInfo()
            val position = skipInfo.getPositionMs() / 1000
            // Backward taps add up only while the current position in seconds is greater than the
            // step size. For example, two -15 taps at 60 s show -30, while a -15 tap at 10 s shows
            // -15.
            alreadySkippedSeconds = if (right || position > -seconds) {
                (alreadySkippedSeconds ?: 0) + seconds
            } else {
                seconds
            }
            // %+d always shows a sign, for example +30 or -15.
            val skip = Formatter().format("%+d", alreadySkippedSeconds).toString()
            viewState.animateSkip(applicationContext.getString(R.string.seconds, skip), right)
            // The seek moves one step from the current position, not by the total. For example, at
            // 60000 ms of 120000 ms, +15 gives (15000 + 60000) / 120000 = 0.625, clamped to the
            // range 0 to 1.
            seekToPtogress(
                min(
                    1.0f,
                    max(
                        0.0f,
                        (
                            seconds.toFloat() * 1000.0f + skipInfo.getPositionMs().toFloat()
                            ) / skipInfo.getDurationMs().toFloat()
                    )
                )
            )

            // Hides the controls after each skip so only the skip animation is visible.
            changeState(listOf(HiddenControlsState()))
        }
    }

    /**
     * End of the animation closes the tap series, so the next tap starts counting from zero.
     */
    final override fun onSkipAnimationFinished() {
        alreadySkippedSeconds = null
        lastSkippedRight = null
    }

    override fun onSourceError(
        code: Int,
        message: String?,
        exception: Exception?,
        currentPlayInfo: VideoPlaybackInfo,
        problemDetails: RtProblemDetails?
    ) {
        // The message depends on whether the device is offline; the button text allows a retry
        // through onErrorButtonClick.
        val errorMessage = if (!networkExecutor.isOnline()) {
            applicationContext.getString(R.string.player_network_error_connected)
        } else {
            applicationContext.getString(R.string.player_network_error)
        }
        val controlsError = PlayerControlsError(
            errorMessage,
            false,
            null,
            null,
            "Попробовать снова",
            null,
            null,
            exception ?: UnknownNetworkException()
        )
        val state = VideoFatalErrorState(controlsError, currentPlayInfo)
        // A decoder-init error gets one restart of the stream, at the saved position unless it is
        // a web view. The permission comes from onTrackSelected and is used up here.
        if (exception?.cause is MediaCodecRenderer.DecoderInitializationException) {
            // одна попытка восстановиться после ошибки инициализации декодера
            if (allowRestoreDecodeError) {
                allowRestoreDecodeError = false
                val spec = streamSpecFromOptions()
                if (spec != null) {
                    player.showVideo(spec, video)
                    if (RtStreamProtocol.WEBVIEW != spec.getProtocol()) {
                        player.seekTo(state.getPlaybackInfo()?.getPositionMs() ?: 0L)
                    }
                    return
                }
            }
        } else {
            val playbackException = exception as? ExoPlaybackException
            var behindLiveWindow = false
            // Walks the whole cause chain of a source error looking for BehindLiveWindowException.
            if (playbackException != null && playbackException.type == ExoPlaybackException.TYPE_SOURCE) {
                var sourceCause: Throwable? = playbackException.sourceException
                while (sourceCause != null) {
                    if (sourceCause is BehindLiveWindowException) {
                        behindLiveWindow = true
                        break
                    }
                    sourceCause = sourceCause.cause
                }
            }
            // отстали от окна трансляции - перезапускаем поток
            if (behindLiveWindow) {
                // Falling behind the live window reloads the stream without showing an error; with
                // no usable stream, the fatal state is set below.
                val spec = streamSpecFromOptions()
                if (spec != null) {
                    player.showVideo(spec, video)
                    return
                }
            }
        }
        // Reached when no restart happened; the fatal state makes onStateChanged show the error
        // screen.
        changeState(listOf(state))
    }

    final override fun onFinishBufferingChunk(bucketSize: Long, description: String?) {

    }

    final override fun onFullscreenClick() {
        viewState.notifyFullscreenClick()
    }

    final override fun onTenSecondsOfPlaying(meter: RtBandwidthMeter) {

    }

    final override fun onRenderedFirstFrame() {

    }

    final override fun onSeekTo() {

    }

    final override fun onChromeCastStartPlaing() {

    }

    override fun onProgressChanged(currentPlayInfo: VideoPlaybackInfo) {
        viewState.setVideoProgress(currentPlayInfo.getProgress())
        viewState.setVideoDuration(currentPlayInfo.getDurationMs())
        viewState.setVideoPosition(currentPlayInfo.getPositionMs())
        // The chapter name is looked up from the current progress; with no chapters it becomes
        // null.
        viewState.setVideoChapterName(lastChaptersInfo?.findContainingFull(currentPlayInfo.getProgress())?.name)
        // ближе 10 секунд к концу трансляции ускорение недоступно
        if (video?.rtVideoLiveType == RtVideoLiveType.LIVE &&
            currentPlayInfo.getDurationMs() - currentPlayInfo.getPositionMs() < 10000L
        ) {
            canChangeSpeed = false
            if (player.getLastSelectedVideoSpeed().coefficient > 1.0) {
                player.selectSpeed(RtVideoSpeed.NORMAL)
            }
        } else {
            canChangeSpeed = true
        }
    }

    final override fun chromeCastIsInitialization() {
        viewState.setChromeCastBtnVisibility()
    }

    final override fun onStartBufferingChunk(description: String?) {
        // Buffering counts as chunk buffering only after the manifest stage, so earlier loading
        // states are not replaced.
        if (hasAllStates(listOf(ObtainingManifestVideoState::class))) {
            changeState(listOf(BufferizingChunksVideoState()))
        }
    }

    final override fun onTenMinutesOfPlaying() {

    }

    final override fun onTrackSelected(service: Int, isAudio: Boolean, quality: Int, position: Int) {
        // Each track selection allows one decoder-error restart in onSourceError.
        allowRestoreDecodeError = true
    }

    final override fun onThirtySecondsOfPlaying() {

    }

    final override fun onCacheChanged(cacheSpans: List<RtCacheSpan>?) {
        // Cache spans are ignored until the duration is known, that is, at least 1 ms.
        if (player.getCurrentPlayInfo().getDurationMs() < 1) return
        viewState.setCacheSpans(cacheSpans)
    }

    final override fun onPlayerCastVideoState(isStarted: Boolean) {
        // A true flag removes the cast, user pause and background states; false adds
        // CastVideoState.
        if (isStarted) {
            changeState(
                remove = listOf(
                    CastVideoState::class,
                    PausedByUserState::class,
                    BackgroundState::class
                )
            )
        } else {
            changeState(listOf(CastVideoState()))
        }
    }

    final override fun onFirstTimeTrackChanged() {

    }

    final override fun onPlayerCreated(player: Long) {

    }

    override fun onProgressIndicatorDraggingAlter(progress: Float) {

    }

    /**
     * With pausing enabled, the drag adds UserDraggingProgressState and seeks at once; otherwise
     * it only enters the non-pausing drag state.
     */
    override fun onProgressIndicatorDragging(progress: Float) {
        // взаимно исключающие экшоны
        if (!makePauseOnDragging) {
            changeState(listOf(UserDraggingProgressNonPausedState()))
        } else {
            changeState(listOf(UserDraggingProgressState()))
            seekToPtogress(progress)
        }
    }

    override fun onProgressIndicatorRelease(progress: Float) {
        // Release leaves either drag state and seeks to the final position.
        changeState(
            remove = listOf(
                UserDraggingProgressState::class,
                UserDraggingProgressNonPausedState::class
            )
        )
        seekToPtogress(progress)
    }

    final override fun onPlayerStateBuffering(
        playbackInfo: VideoPlaybackInfo,
        bufferingReason: RtBufferingReason
    ) {
        // Empty buffer and seek count as chunk buffering; quality change, start and none count as
        // manifest loading.
        val state: ControllerState = when (bufferingReason) {
            RtBufferingReason.BUFFER_EMPTY -> BufferizingChunksVideoState()
            RtBufferingReason.SEEK -> BufferizingChunksVideoState()
            RtBufferingReason.QUALITY_CHANGE -> ObtainingManifestVideoState()
            RtBufferingReason.STARTING -> ObtainingManifestVideoState()
            RtBufferingReason.NONE -> ObtainingManifestVideoState()
        }
        changeState(listOf(state))
    }

    final override fun onPlayerStateReadyForPlay(
        playbackInfo: VideoPlaybackInfo,
        bufferingReason: RtBufferingReason,
        selectedQuality: RtVideoQuality
    ) {
        changeState(listOf(VideoReadyForPlayState()))
    }

    final override fun onPlayerWebStateReadyForPlay() {
        // Adds the web-ready state only once.
        if (hasAnyStates(listOf(WebVideoReadyForPlayState::class))) return
        changeState(listOf(WebVideoReadyForPlayState()))
    }

    final override fun onStartDownloadingHlsManifest() {

    }

    companion object {
        private const val MIN_DELAY_FROM_STREAM_SEC = 12
        /**
         * Timeout for the options and trackinfo request list in playVideo.
         */
        private const val OPTIONS_TIMEOUT_MILLIS = 10 * 1000
    }
}
