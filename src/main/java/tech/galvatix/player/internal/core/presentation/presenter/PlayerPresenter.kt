/*
 * Drives an UmaExoPlayer on behalf of the public player interface: it picks a content provider,
 * loads content through it and prepares the player once loading finishes. Control runs in two
 * steps: load stops the player, releases the old provider and starts the new provider's load, and
 * the CONTENT_LOADED event later arrives at prepareContent, which builds the content list and
 * calls player.prepare. Both the player event manager and the component event manager feed one
 * listener, which also routes host lifecycle events. Those lifecycle events either pause playback
 * or bind a NotificationService so playback continues in the background. setConfig must run before
 * any load.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.math.min
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.content.uma.DefaultProvider
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.model.visitor.ProfileChangeListener
import tech.galvatix.player.internal.feature.notification.NotificationService
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.internal.feature.switching.VideoSwitchButtonGroup
import tech.galvatix.player.internal.feature.switching.VideoSwitchButtonGroup.VideoSwitchButton
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.AppDeviceDataStatistic
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DefaultInputContent
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.UmaPlayerState

@Suppress("TooManyFunctions")
internal class PlayerPresenter(
    override val player: UmaExoPlayer,
    private val context: Context,
    private val umaProvider: Provider,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager,
    private val profileChangeListener: ProfileChangeListener,
    playerStateDelegate: PlayerStateDelegate
) : PlayerPresenterInput {

    /**
     * Set from ON_PIP_MODE_CHANGED events and read only by onStop, where picture-in-picture mode
     * pauses playback instead of starting background playback.
     */
    override var pipMode: Boolean = false

    /**
     * Stored by each load and passed to player.prepare. It is not cleared afterwards, so a later
     * prepare without a new load reuses it.
     */
    private var startPosition: Long? = null
    /**
     * Reset to false by every load except a track change. updateAudioTrack sets it first, so
     * content that was paused stays paused after the reload.
     */
    private var pauseWhenReady = false
    /**
     * Holds the last positive volume seen when muting, so unmuting can restore it. Stays null
     * until the first mute at a positive volume.
     */
    private var saveMuteVolume: Float? = null

    private var videoSwitchButtonGroup: VideoSwitchButtonGroup? = null
    /**
     * Toggled by SHOW_ADVERT and ON_ADVERT_HIDDEN. While true, the pause and stop handlers pause
     * instead of starting background playback.
     */
    private var isAdvertShowNow = false

    /**
     * Stored last in setConfig. It supplies hasBackgroundPlayback and the notification config
     * given to the service binder.
     */
    private var config: BaseUmaConfig? = null

    /**
     * Taken from the config and forced to true by reload. In prepareContent it takes precedence
     * over the content's own auto-start flag.
     */
    private var playWhenReady: Boolean? = null

    /**
     * binder is set only when the connected service's binder has the expected type. isBound tracks
     * the connection, and unBindPlaybackService leaves it unchanged.
     */
    private var binder: NotificationService.LocalBinder? = null
    private var isBound = false

    /**
     * Read by every provider load, so it must be assigned by setConfig before the first load.
     */
    private lateinit var providerConfig: ProviderConfig

    /**
     * One listener serves both event managers. Events subscribed without a branch here, such as
     * READY, are ignored.
     */
    private val presenterEventListener = EventListener { event: Int, data: EventBundle? ->
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> prepareContent(data)
            UmaPlayerEvents.CAPTIONS_CUE_POINT_CLICK -> { isPrevNextContentNeeded = false }
            ComponentEvents.ON_PIP_MODE_CHANGED -> onPipModeChanged(data)
            ComponentEvents.VIDEO_SWITCH_BUTTON_PRESSED -> onVideoSwitchButtonPressed(data)
            ComponentEvents.ON_AUDIO_TRACK_CHANGED -> updateAudioTrack()
            ComponentEvents.SHOW_ADVERT -> isAdvertShowNow = true
            ComponentEvents.ON_ADVERT_HIDDEN -> isAdvertShowNow = false
            ComponentEvents.ON_RESUME -> onResume()
            ComponentEvents.ON_START -> onStart()
            ComponentEvents.ON_PAUSE -> onPause()
            ComponentEvents.ON_DESTROY_VIEW -> onDestroyView()
            ComponentEvents.ON_STOP -> onStop()
        }
    }

    /**
     * Passed to every provider load. The presenter learns the result from the CONTENT_LOADED event
     * and not from a return value.
     */
    private val providerCallback = CustomProviderLoadDataCallback(eventManager, componentEventManager)

    /**
     * Built on first use, which is the first load of a DefaultInputContent without an explicit
     * provider.
     */
    private val defaultProvider by lazy { DefaultProvider() }
    /**
     * Starts true and is cleared by a captions cue point click. Nothing in this class sets it
     * back, so afterwards prepareContent no longer updates the prev and next buttons.
     */
    private var isPrevNextContentNeeded: Boolean = true

    init {
        // Player events
        eventManager.subscribe(
            presenterEventListener,
            UmaPlayerEvents.CONTENT_LOADED,
            UmaPlayerEvents.READY,
            UmaPlayerEvents.BUFFERING,
            UmaPlayerEvents.SEEKING,
            UmaPlayerEvents.PAUSE,
            UmaPlayerEvents.CAPTIONS_CUE_POINT_CLICK
        )
        // Component and container lifecycle events
        componentEventManager.subscribe(
            presenterEventListener,
            ComponentEvents.VIDEO_SWITCH_BUTTON_PRESSED,
            ComponentEvents.ON_AUDIO_TRACK_CHANGED,
            ComponentEvents.ON_PIP_MODE_CHANGED,
            ComponentEvents.ON_ADVERT_HIDDEN,
            ComponentEvents.ON_DESTROY_VIEW,
            ComponentEvents.SHOW_ADVERT,
            ComponentEvents.ON_START,
            ComponentEvents.ON_RESUME,
            ComponentEvents.ON_PAUSE,
            ComponentEvents.ON_STOP
        )
    }

    override var provider: Provider? = null

    /**
     * Any Quality that is not already an InternalQuality is wrapped with Int.MAX_VALUE as the
     * first argument and its own bitrate.
     */
    override var currentQuality: Quality?
        get() = player.currentQuality
        set(value) {
            when (value) {
                is InternalQuality -> player.currentQuality = value
                null -> player.currentQuality = null
                else -> player.currentQuality = InternalQuality(Int.MAX_VALUE, value.bitrate)
            }
        }

    /**
     * The setter notifies ON_AUDIO_TRACK_CHANGED, which this presenter also receives. Setting a
     * track therefore runs updateAudioTrack, which reloads the current content with trackChanged
     * set.
     */
    override var currentTrack: AudioTrack?
        get() = player.currentTrack
        set(value) {
            player.currentTrack = value
            componentEventManager.notify(ComponentEvents.ON_AUDIO_TRACK_CHANGED)
        }

    /**
     * ON_CAPTIONS_CHANGED goes to other subscribers. This presenter does not handle it, so
     * captions change without a reload.
     */
    override var currentCaptions: Caption?
        get() = player.currentCaptions
        set(value) {
            player.currentCaptions = value
            componentEventManager.notify(ComponentEvents.ON_CAPTIONS_CHANGED)
        }

    override val state: UmaPlayerState by playerStateDelegate

    /**
     * Titles are written into the quality objects the player returned, replacing each one for
     * which the provider gives a name. With no provider, the titles are left as they are.
     */
    override val availableQualities: List<InternalQuality> get() {
        val qualityList: List<InternalQuality> = player.qualities.orEmpty()
        qualityList.forEach { internalQuality: InternalQuality ->
            val qualityName = provider?.getQualityName(quality = internalQuality)
            if (qualityName != null) {
                internalQuality.title = qualityName
            }
        }
        return qualityList
    }

    override val availableCaptions: List<Caption> get() = player.captions.orEmpty()

    override val availableTracks: List<AudioTrack>? get() = provider?.audioTracks as? MutableList<AudioTrack>

    override var isMuted: Boolean
        get() = (player.wrappedPlayer as? SimpleExoPlayer)?.audioComponent?.volume == VOLUME_DEFAULT_VALUE
        set(value) {
            if (value == isMuted) {
                return
            }
            val player = player.wrappedPlayer as? SimpleExoPlayer
            if (value) {
                // Without a SimpleExoPlayer, the setter returns here and no MUTE event is sent.
                val currentVolume = player?.audioComponent?.volume ?: return
                // A volume of 0 is never saved, so the last positive volume survives repeated
                // mutes.
                currentVolume.takeIf { it > 0 }?.also { saveMuteVolume = it }
                player?.audioComponent?.volume = VOLUME_DEFAULT_VALUE
                eventManager.notify(UmaPlayerEvents.MUTE)
            } else {
                // With nothing saved, unmuting sets the volume to 0f.inc(), which is 1.0. For
                // example, muting at 0.6 and then unmuting restores 0.6.
                player?.audioComponent?.volume = saveMuteVolume ?: VOLUME_DEFAULT_VALUE.inc()
                eventManager.notify(UmaPlayerEvents.UNMUTE)
            }
        }

    /**
     * This must run before any load, because providerConfig is lateinit and load reads it. Event
     * CONFIGURED is sent before this.config is stored, so anything reading hasBackgroundPlayback during
     * that notify sees the previous config.
     */
    override fun setConfig(config: BaseUmaConfig) {
        playWhenReady = config.playWhenReady
        providerConfig = config.providerConfig

        player.setQualityNameVariant(config.qualityNameVariant)

        config.profile?.onProfileChangeFun = profileChangeListener::onProfileChanged
        profileChangeListener.onProfileChanged(config.profile?.value)

        initVideoSwitchButtonGroup(config)

        eventManager.notify(UmaPlayerEvents.CONFIGURED, EventBundle().apply { put(EventBundleExtras.CONFIG, config) })
        this.config = config
    }

    override fun setAppDeviceInfoForStat(appDeviceDataStatistic: AppDeviceDataStatistic) {
        eventManager.notify(
            event = UmaPlayerEvents.APP_DEVICE_DATA_STATISTIC_SENDED,
            data = EventBundle().apply { put(EventBundleExtras.APP_DV_DATA, appDeviceDataStatistic) }
        )
    }

    /**
     * Passing no provider makes the second load choose one from the type of the input content.
     */
    override fun load(inputContent: InputContent, position: Long?) {
        player.stop()
        load(inputContent = inputContent, provider = null, position = position)
    }

    override fun reload() {
        // The flag forced here persists, so every later prepareContent starts playback even if the
        // config asked not to.
        componentEventManager.notify(ComponentEvents.REPEAT_BUTTON_PRESSED)

        playWhenReady = true
        // Reloads with the current provider. Before the first load there is no input content and
        // nothing happens.
        currentInputContent?.let {
            load(it, provider)
        }
    }

    override fun pause() {
        if ((isPlaying || isBuffering) && !state.get(16384)) {
            // The one-argument form skips the call while the player is not yet playing.
            player.setPlayWhenReady(false, overrideIfEquals = true)
        }
    }

    override fun play() {
        // The same state flag as in pause blocks starting. A call while already playing does
        // nothing.
        if (!isPlaying && !state.get(16384)) {
            player.setPlayWhenReady(true)
            // Starting live content also seeks quietly to 0, without events SEEKING and SEEKING_FINISHED.
            provider?.content?.let {
                if (it.isLive) {
                    seek(0L, true)
                }
            }
        }
    }

    override fun seek(time: Long) {
        seek(time, false)
    }

    override fun seekRelative(deltaTime: Long) {
        // The target is relative to the current position. For non-live content, position 10000
        // with delta -15000 gives -5000, which seek turns into 0.
        seek(player.currentPosition + deltaTime)
    }

    override fun release() {
        // Order matters here: the player is released first, then the provider. The service is
        // unbound only if a connection was reported.
        player.release()
        releaseCurrentProvider()

        if (isBound) context.unbindService(serviceConnection)
    }

    override fun subscribe(eventListener: EventListener, vararg events: Int) {
        eventManager.subscribe(eventListener, *events)
    }

    /**
     * Outside the live branch, the target is clamped. For example, 90000 with duration 60000 seeks
     * to 60000. A negative duration leaves a positive time as it is, and any time of 0 or less
     * seeks to 0. With quiet set, events SEEKING and SEEKING_FINISHED are not sent.
     */
    override fun seek(time: Long, quiet: Boolean) {
        // A live seek to a non-zero time bypasses the clamp and the SEEKING event, but
        // SEEKING_FINISHED is still sent when not quiet. For example, live content with time 5000
        // seeks to 5000 and sends only SEEKING_FINISHED.
        val seekTime = if (isLive && time != 0L) time.also(player::seekTo) else {
            if (!quiet) {
                eventManager.notify(UmaPlayerEvents.SEEKING)
            }
            when {
                time > 0L && duration > 0L -> min(time, duration)
                time > 0L && duration < 0L -> time
                else -> 0L
            }
                .also(player::seekTo)
        }
        if (!quiet) {
            eventManager.notify(UmaPlayerEvents.SEEKING_FINISHED)
        }
    }

    override fun load(
        inputContent: InputContent,
        provider: Provider?,
        position: Long?,
        trackChanged: Boolean
    ) {
        player.stop()
        releaseCurrentProvider()
        eventManager.notify(UmaPlayerEvents.CONTENT_LOADING)
        startPosition = position
        // Only a track change keeps the pause request that updateAudioTrack stored just before
        // calling.
        if (!trackChanged) pauseWhenReady = false

        // Stored before the provider load starts, because prepareContent and reload read it later.
        currentInputContent = inputContent
        // An explicit provider wins. Otherwise the provider follows the input content type. With
        // no match the provider becomes null, nothing is loaded, and CONTENT_LOADING has still
        // been sent.
        this.provider = provider
            ?: when (inputContent) {
                is UmaInputContent -> umaProvider
                is DefaultInputContent -> defaultProvider
                else -> null
            }
        (umaProvider as? UmaProvider)?.apply {
            updateProvider = trackChanged.not()
            langIndex = currentTrack?.id
        }

        // Loading continues asynchronously through providerCallback. The player is prepared later,
        // when CONTENT_LOADED reaches prepareContent.
        this.provider?.load(inputContent, providerConfig, providerCallback)
    }

    /**
     * Reads 0 when the wrapped player is not a SimpleExoPlayer, and such a player also ignores
     * writes.
     */
    override var volume: Float
        get() = (player.wrappedPlayer as? SimpleExoPlayer)?.audioComponent?.volume ?: VOLUME_DEFAULT_VALUE
        /**
         * Refer to [SimpleExoPlayer.setVolume] doc for valid range (0 to 1.0)
         */
        set(value) {
            // A value of 0 or below first mutes, which saves the current positive volume. Raising
            // from mute first unmutes and then overrides the restored volume. For example, muted
            // with 0.8 saved and then set to 0.3: the volume goes to 0.8, event UNMUTE is sent, and
            // then the volume is set to 0.3.
            if (value == volume) return
            when {
                value <= VOLUME_DEFAULT_VALUE -> isMuted = true
                isMuted -> isMuted = false
            }
            (player.wrappedPlayer as? SimpleExoPlayer)?.audioComponent?.volume = value
        }

    override val duration: Long get() = player.duration

    override val time: Long get() = player.currentPosition

    /**
     * The bit index is passed straight to the state delegate. isPlaying depends on it, so
     * buffering never counts as playing.
     */
    override val isBuffering: Boolean get() = state.get(256)

    override val isLive: Boolean get() = player.isCurrentWindowLive

    override val isPlaying: Boolean get() = player.isPlaying && !isBuffering

    private val hasBackgroundPlayback: Boolean get() = config?.hasBackgroundPlayback ?: false

    private fun onDestroyView() {
        unBindPlaybackService()
    }

    /**
     * Without multi-window support, resume and pause bracket background playback. With
     * multi-window support, onStart and onStop do it, because a visible paused window can keep
     * playing.
     */
    private fun onResume() {
        if (!Utils.isSupportMultiWindow) {
            if (hasBackgroundPlayback) {
                unBindPlaybackService()
            }
        }
    }

    private fun onPause() {
        if (!Utils.isSupportMultiWindow) {
            // Background playback is skipped while an advert is shown, and the player is paused
            // instead.
            if (hasBackgroundPlayback && !isAdvertShowNow) {
                bindPlaybackService()
            } else {
                pause()
            }
        }
    }

    private fun onStart() {
        if (Utils.isSupportMultiWindow) {
            if (hasBackgroundPlayback) {
                unBindPlaybackService()
            }
        }
    }

    private fun onStop() {
        if (Utils.isSupportMultiWindow) {
            // Picture-in-picture also pauses instead of binding, since playback stays visible on
            // screen.
            if (!pipMode && hasBackgroundPlayback && !isAdvertShowNow) {
                bindPlaybackService()
            } else {
                pause()
            }
        }
    }

    /**
     * The first call only starts binding, and the content is pushed in onServiceConnected. Later
     * calls while bound push the current provider content to the existing binder again.
     */
    private fun bindPlaybackService() {
        if (!isBound) {
            val intent = Intent(context, NotificationService::class.java)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } else {
            binder?.let {
                val content: Content = provider?.content ?: return
                it.setContent(content, provider?.appearance)
            }
        }
    }

    private fun unBindPlaybackService() {
        // Only stops the service's playback. The connection and isBound stay as they are until
        // release unbinds.
        if (isBound) binder?.stop()
    }

    private val serviceConnection = object : ServiceConnection {
        // If the provider has no content, binder and isBound are still set, and content is pushed
        // on the next bindPlaybackService call. If the cast fails,
        // isBound becomes true with binder still null.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            isBound = true
            val safeBinder = service as? NotificationService.LocalBinder
            safeBinder?.apply {
                init(player = player, notificationConfig = config?.notificationConfig)
                binder = this
                val content: Content = provider?.content ?: return
                setContent(content, provider?.appearance)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            binder = null
            isBound = false
        }
    }

    private fun prepareContent(data: EventBundle?) {
        // Each configured button function receives the current input content and a callback that
        // records the neighbour. Only callbacks that run before completionVideoSwitch are seen; a
        // later call leaves that neighbour null for this round.
        currentInputContent?.let { inputContent ->
            var prevPlayable: Playable? = null
            var nextPlayable: Playable? = null
            videoSwitchButtonGroup?.prevButton?.processVideoSwitchEventFun
                ?.invoke(inputContent) { newInputContent: InputContent,
                                         newProvider: Provider? ->
                    prevPlayable = Playable(
                        inputContent = newInputContent,
                        provider = newProvider
                    )
                }
            videoSwitchButtonGroup?.nextButton?.processVideoSwitchEventFun
                ?.invoke(inputContent) { newInputContent: InputContent,
                                         newProvider: Provider? ->
                    nextPlayable = Playable(
                        inputContent = newInputContent,
                        provider = newProvider
                    )
                }
            if (isPrevNextContentNeeded) completionVideoSwitch(prevPlayable, nextPlayable)
        }

        val visitorContent = data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams
        // Precedence is config, then visitor content, then true. For example, a config value of
        // null with shouldAutoStart false gives false. After reload, the value is always true.
        val startWhenReady = playWhenReady ?: visitorContent?.shouldAutoStart ?: true

        val captions = visitorContent?.captions

        // An UmaProvider supplies its full content list. Any other provider gives a single-item
        // list of its content, and no provider gives an empty list.
        val contents = (provider as? UmaProvider)?.getContents()
            ?: provider?.content?.let(::listOf)
            ?: emptyList()

        player.prepare(
            context = context,
            contents = contents,
            captionFromBack = captions,
            playWhenReady = startWhenReady,
            pauseWhenReady = pauseWhenReady,
            position = startPosition,
            config = data?.get(EventBundleExtras.PROVIDER_CONFIG) as? ProviderConfig
        )
    }

    private fun updateAudioTrack() {
        // Captured before the reload, because load stops the player and isPlaying would then be
        // false.
        pauseWhenReady = !isPlaying
        currentInputContent?.let { load(inputContent = it, provider = provider, trackChanged = true) }
    }

    private fun onPipModeChanged(eventBundle: EventBundle?) {
        // A missing or non-Boolean value counts as leaving picture-in-picture.
        pipMode = eventBundle?.get(EventBundleExtras.PIP_MODE) as? Boolean ?: false
    }

    private fun onVideoSwitchButtonPressed(eventBundle: EventBundle?) {
        // PREV is checked first, so a bundle with both flags set switches to the previous item.
        val button: VideoSwitchButton? = when {
            eventBundle?.get(EventBundleExtras.PREV) == true -> {
                videoSwitchButtonGroup?.prevButton
            }
            eventBundle?.get(EventBundleExtras.NEXT) == true -> {
                videoSwitchButtonGroup?.nextButton
            }
            else -> null
        }
        val videoSwitchIC: InputContent? = button?.inputContent
        // A button with no fetched content does nothing. Otherwise the player seeks to 0, then the
        // load stops it and loads the neighbour with the provider found for it.
        videoSwitchIC?.also {
            player.seekTo(0L)
            load(it, button?.provider)
        }
    }

    private fun releaseCurrentProvider() { provider?.release() }

    private fun initVideoSwitchButtonGroup(config: BaseUmaConfig) {
        // The group is created only when at least one function is configured. A later config
        // without functions keeps the earlier group.
        if (config.processPrevButtonEventFun != null || config.processNextButtonEventFun != null) {
            videoSwitchButtonGroup = VideoSwitchButtonGroup().apply {
                prevButton = config.processPrevButtonEventFun?.let { VideoSwitchButton(it) }
                nextButton = config.processNextButtonEventFun?.let { VideoSwitchButton(it) }
            }
        }
    }

    private fun completionVideoSwitch(prevPlayable: Playable?, nextPlayable: Playable?) {
        // A neighbour that was not found clears that button's content and provider, so a stale
        // target cannot be loaded.
        videoSwitchButtonGroup?.prevButton?.let {
            it.inputContent = prevPlayable?.inputContent
            it.provider = prevPlayable?.provider
        }
        videoSwitchButtonGroup?.nextButton?.let {
            it.inputContent = nextPlayable?.inputContent
            it.provider = nextPlayable?.provider
        }
        // Listeners learn only whether each neighbour exists. The content itself stays on the
        // buttons.
        val visitorEventBundle = EventBundle().apply {
            put(EventBundleExtras.PREV, prevPlayable != null)
            put(EventBundleExtras.NEXT, nextPlayable != null)
        }
        componentEventManager.notify(ComponentEvents.VIDEO_SWITCH_BUTTON_IDS_FETCHED, visitorEventBundle)
    }

    private class Playable(
        val inputContent: InputContent,
        val provider: Provider? = null,
    )

    /**
     * Written by load and read by reload, updateAudioTrack and prepareContent. It stays null until
     * the first load.
     */
    private var currentInputContent: InputContent? = null

    private companion object {
        @Deprecated("")
        const val VOLUME_DEFAULT_VALUE = 0f
    }
}
