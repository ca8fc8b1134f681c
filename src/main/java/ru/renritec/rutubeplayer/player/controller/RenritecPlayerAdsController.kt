/*
 * Schedules and plays ads on top of the base player controller. When video metadata arrives, it
 * turns the options' advert entries into AdPreloaders. Prerolls start at once, midrolls on
 * progress ticks, pause ads when the play button is pressed, and postrolls when playback ends.
 * Each trigger builds an AdRowInfo and walks it ad by ad: showAdRowInternal starts the row,
 * startNextAdInRow preloads an ad and picks a supported VAST media file, a matching
 * BaseAdController plays it, and onAfterAd either starts the next ad or ends the row.
 * currentAdRow, currentAdController and currentVastEventTracker hold the live ad, and
 * onStateChanged keeps the player, the ad controller and the UI in step with the ad states.
 * fillParameters fills the {{key}} placeholders in ad URL templates from player, device and
 * metadata values.
 */
package ru.renritec.rutubeplayer.player.controller

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils

import androidx.core.util.Supplier

import java.util.Calendar
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

import kotlin.reflect.KClass

import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.request.options.RtAdType
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.utils.Source
import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeplayer.model.PlayButtonState
import ru.renritec.rutubeplayer.model.RtProblemDetails
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.model.ads.RtAd
import ru.renritec.rutubeplayer.model.ads.RtAdContentType
import ru.renritec.rutubeplayer.model.ads.SelectedVastCreativeMediaFile
import ru.renritec.rutubeplayer.model.ads.parseSupportedContentType
import ru.renritec.rutubeplayer.player.RtPlayer
import ru.renritec.rutubeplayer.player.controller.ads.AdLifecycleListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.ads.google.GoogleAdsController
import ru.renritec.rutubeplayer.player.controller.ads.mp4.Mp4AdsController
import ru.renritec.rutubeplayer.player.controller.ads.mraidjs.MraidAdsController
import ru.renritec.rutubeplayer.player.controller.ads.vpaidjs.VpaidJsBgAdsController
import ru.renritec.rutubeplayer.player.controller.ads.yndx.YandexAdsController
import ru.renritec.rutubeplayer.player.controller.helper.handleAd
import ru.renritec.rutubeplayer.player.controller.helper.AdPreloader
import ru.renritec.rutubeplayer.player.controller.helper.filterByTypeAndSort
import ru.renritec.rutubeplayer.player.controller.helper.IParametrizedTemplateFiller
import ru.renritec.rutubeplayer.player.controller.helper.selectMediaFile
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo
import ru.renritec.rutubeplayer.player.controller.model.AdRowInfo
import ru.renritec.rutubeplayer.player.controller.state.ControllerState
import ru.renritec.rutubeplayer.player.controller.state.findStateByClass
import ru.renritec.rutubeplayer.player.controller.state.ad.AdLoadingState
import ru.renritec.rutubeplayer.player.controller.state.ad.AdPlayingState
import ru.renritec.rutubeplayer.player.controller.state.pause.BackgroundState
import ru.renritec.rutubeplayer.player.controller.state.pause.LostAudioFocusState
import ru.renritec.rutubeplayer.player.controller.state.pause.PausedByAdState
import ru.renritec.rutubeplayer.player.controller.state.pause.PausedByUserState
import ru.renritec.rutubeplayer.player.controller.state.pause.UserDraggingProgressState
import ru.renritec.rutubeplayer.player.controller.state.video.AdultWarningState
import ru.renritec.rutubeplayer.player.controller.state.video.ObtainingManifestVideoState
import ru.renritec.rutubeplayer.player.controller.state.video.ObtainingOptionsState
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerUiState

/**
 * Subclasses must implement onVideoFinishedWithPostrolls. The settings observer is registered
 * while the object is built and unregistered only in onDestroy, so every instance needs a matching
 * onDestroy call.
 */
abstract class RenritecPlayerAdsController(
    applicationContext: Context,
    networkExecutor: RtNetworkExecutor,
    source: Source<Boolean>?,
    listener: ArrayList<IPlayerControllerListener>,
    internal val lifecycleListener: AdLifecycleListener,
    private val adsEnabled: Boolean,
    playerConfigProvider: RtPlayerConfigProvider?,
    appGuid: String,
    sessionGuid: String,
    extraParam1: String?,
    extraParam2: String?,
    yandexMetricaEnabled: Boolean,
    yandexMetricaIdProvider: Supplier<String>?
) :
    RenritecPlayerController(
        applicationContext,
        networkExecutor,
        source,
        listener,
        playerConfigProvider,
        appGuid,
        sessionGuid,
        extraParam1,
        extraParam2,
        yandexMetricaEnabled,
        yandexMetricaIdProvider
    ), IParametrizedTemplateFiller {

    companion object {
        /**
         * Fallback per-row limit used by limitForAdType when the options response has no limit
         * entry for an ad type.
         */
        private const val MAX_ADS_IN_ROW = 2
    }

    /**
     * Incremented on each playVideo before the base call, so the first video fills {{mid}} with 1,
     * the second with 2, and so on.
     */
    private var mid = 0
    /**
     * Generated once per controller instance and reused for every video, so {{pid}} stays the same
     * across videos played by this controller.
     */
    private val pid: String = UUID.randomUUID().toString()
    // наблюдатель за системными настройками (громкость звука)
    private val audioVolumeObserver: ContentObserver = object : ContentObserver(Handler()) {}
    /**
     * -1 means no progress tick has been seen yet, so the first onProgressChanged only records the
     * second and cannot trigger a midroll.
     */
    private var lastProgressSecond: Int = -1
    /**
     * Holds one preloader per parsed advert entry while ads are enabled. It is filled in
     * onStateChanged, queried by type through filterByTypeAndSort, and replaced with an empty list
     * in stopCurrentVideo.
     */
    private var adPreloaders: ArrayList<AdPreloader> = ArrayList()
    /**
     * Keys are (trigger second, ad), so an ad already started at a given second is not started
     * again when progress reports the same second. The set is cleared for each new video in
     * stopCurrentVideo.
     */
    private val playedMidrolls = HashSet<Pair<Int?, RtAd>>()
    /**
     * Row currently being played. Its triedAdCountInRow picks the next preloader, and its
     * startedAdCountInRow is checked against limitForAdType.
     */
    internal var currentAdRow: AdRowInfo? = null
    /**
     * Non-null only while an ad is set up or playing. stopAd stops it and clears it, and state
     * changes pause and resume it.
     */
    private var currentAdController: BaseAdController? = null
    /**
     * Created when an ad starts and cleared in onAfterAd. Fullscreen changes and skip clicks are
     * reported through it only while it is set.
     */
    protected var currentVastEventTracker: VastEventTracker? = null
    private val logger: ((String) -> Unit)? = null
    val advertisingId: String? = null

    /**
     * The observer is registered on the whole system settings URI with descendants included, so it
     * is notified of any system setting change, not only volume.
     */
    init {
        applicationContext.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, audioVolumeObserver)
    }

    /**
     * The base controller's audio focus check is answered by the adsEnabled flag given at
     * construction.
     */
    final override fun checkAudioFocus(): Boolean = adsEnabled

    /**
     * A result of 0 means no limit, and callers skip the limit check for it. The options limits
     * are matched by name without case: a limit named "midroll" with value 3 gives 3 for MIDROLL,
     * and no matching entry gives MAX_ADS_IN_ROW, which is 2.
     */
    internal fun limitForAdType(adType: RtAdType?): Int {
        if (adType == null) {
            return 0
        }
        val adType1Limit = optionsResponse?.limits?.firstOrNull { it.name.equals(adType.name, true) }?.limit
        if (adType1Limit != null) {
            return adType1Limit
        }
        return MAX_ADS_IN_ROW
    }

    /**
     * Runs when an ad ends, fails, or has no playable creative. It either starts the next ad in
     * the same row or closes the row and leaves ad mode.
     */
    internal fun onAfterAd(adPlayingInfo: AdPlayingInfo, exception: Exception? = null) {
        if (exception != null) {
            Functions.log("Ad finished with error ${exception::class.simpleName}")
        }
        // The old controller is stopped before any next ad starts, so two ad controllers never run
        // at once from this path.
        stopAd()
        currentVastEventTracker = null
        val currentAdRow = currentAdRow

        // adType is non-null only when currentAdRow is non-null, and limitForAdType returns 0 for
        // a null type. So the non-null assertion below runs only when a row exists.
        val adType = currentAdRow?.lastTriedAd?.ad?.type
        val adTypeLimit = limitForAdType(adType)
        // Example: a limit of 2 with startedAdCountInRow of 2 gives reachedLimit true. The row
        // then ends even if more preloaders remain in it.
        val reachedLimit = if (adTypeLimit > 0) {
            currentAdRow!!.startedAdCountInRow >= adTypeLimit
        } else {
            false
        }
        // Continuing needs the info to allow a next request, a live row, the limit not reached,
        // and a next ad present. The early return keeps the ad pause and loading states set, so
        // video does not flash between ads.
        if (adPlayingInfo.allowedNextRequest  && currentAdRow != null && !reachedLimit && currentAdRow.nextAdToPlay != null) {
            listeners.forEach { it.onAfterAd(adPlayingInfo, exception) }
            lifecycleListener.onNextAdInRow(this.currentAdRow)
            startNextAdInRow()
            return
        } else {
            // Row-finished is signalled only when a row exists. The state removal below then
            // happens whether or not a row existed.
            if (this.currentAdRow != null) {
                lifecycleListener.onAdRowFinished()
            }
        }
        listeners.forEach { it.onAfterAd(adPlayingInfo, exception) }

        // Removing all three ad states together lets onStateChanged return the player and controls
        // to video mode in one step.
        changeState(remove = listOf(AdPlayingState::class, AdLoadingState::class, PausedByAdState::class
        ))
        // Checked after the ad states are removed, so the subclass handles the end of the video
        // with the player already out of ad mode.
        if (adPlayingInfo.adToShow?.type == RtAdType.POSTROLL) {
            onVideoFinishedWithPostrolls()
        }
    }

    /**
     * Example: a row of 3 preloaders with triedAdCountInRow 1 plays the preloader at index 1.
     * Running past the end, or having no row, only clears the ad loading and pause states.
     */
    private fun startNextAdInRow() {
        val adPreloaderToPlay = currentAdRow?.let { iAdRowState ->
            iAdRowState.adPreloaders?.getOrNull(iAdRowState.triedAdCountInRow)
        }
        if (adPreloaderToPlay == null) {
            changeState(remove = listOf(PausedByAdState::class, AdLoadingState::class))
        } else {
            // Ads that report isPreRollMidRollAdType only get AdLoadingState here. All other types
            // also get PausedByAdState now, so the video pauses while the ad loads.
            if (adPreloaderToPlay.ad.isPreRollMidRollAdType()) {
                changeState(listOf(AdLoadingState()))
            } else {
                changeState(listOf(AdLoadingState(), PausedByAdState()))
            }
            // Recorded with the second stored by onProgressChanged or onPlayerStateEnded, matching
            // the key that onProgressChanged checks.
            if (adPreloaderToPlay.ad.type == RtAdType.MIDROLL) {
                playedMidrolls.add(Pair(adPreloaderToPlay.videoProgressWhenTriggered, adPreloaderToPlay.ad))
            }
            this.lifecycleListener.onAdLoadingStarted(adPreloaderToPlay.ad)
            listeners.forEach {
                it.onAdStartLoading(adPreloaderToPlay.ad)
            }
            // The callback is set before preload and callListenerWhenReady, so it is in place
            // whenever the preloader reports completion.
            adPreloaderToPlay.setOnFinished { ad, responses, stats ->
                lifecycleListener.onAdLoadingFinished(ad)
                // Only the last response in the chain is used, and only when it has no wrappers
                // and is not an error; then the first ad's inline creatives are read. Creatives
                // are scanned in order, and inside each one VPAID JavaScript, MRAID, "yandexsdk",
                // "googleima" and MP4 files are tried in that order. Example: creative 0 holding
                // only an MP4 file at index 2 gives (0, 2, MP4), even if creative 1 has a VPAID
                // file.
                val selectedSupportedCreative = run {
                    val vastRoot = responses.lastOrNull()?.vast ?: return@run null
                    if (vastRoot.containWrappers() || vastRoot.isError()) {
                        return@run null
                    }
                    val creatives = vastRoot
                        .ad
                        ?.firstOrNull()
                        ?.inLine
                        ?.creatives
                        ?: return@run null

                    for ((cIdx, creative) in creatives.withIndex()) {
                        // A VPAID candidate must parse as JavaScript, declare "VPAID" and have a
                        // non-blank URL.
                        var creativeMediaFiles =
                            creative.mediaFiles.filter { file ->
                                parseSupportedContentType(file.contentType) == RtAdContentType.JAVASCRIPT && file.apiFramework == "VPAID" && !file.url.isNullOrBlank()
                            }
                        // выбираем наиболее подходящий вариант из медиафайлов
                        var selectedCreative = selectMediaFile(applicationContext, creativeMediaFiles)
                        // selectMediaFile chooses from the filtered list, so indexOf maps the
                        // choice back to its index in the full mediaFiles list. That full index is
                        // what the controller lookup below uses.
                        if (selectedCreative != null) {
                            return@run SelectedVastCreativeMediaFile(
                                cIdx,
                                creative.mediaFiles.indexOf(selectedCreative),
                                RtAdContentType.JAVASCRIPT
                            )
                        }

                        creativeMediaFiles =
                            creative.mediaFiles.filter { file ->
                                file.apiFramework == "MRAID" && !file.url.isNullOrBlank()
                            }
                        selectedCreative = selectMediaFile(applicationContext, creativeMediaFiles)
                        if (selectedCreative != null) {
                            // An MRAID file whose content type cannot be parsed is treated as
                            // HTML.
                            val selectedCreativeType =
                                parseSupportedContentType(selectedCreative.contentType)
                                    ?: RtAdContentType.HTML
                            return@run SelectedVastCreativeMediaFile(
                                cIdx,
                                creative.mediaFiles.indexOf(selectedCreative),
                                selectedCreativeType
                            )
                        }
                        creativeMediaFiles =
                            creative.mediaFiles.filter { file ->
                                file.apiFramework == "yandexsdk" && !file.url.isNullOrBlank()
                            }
                        selectedCreative = selectMediaFile(applicationContext, creativeMediaFiles)
                        if (selectedCreative != null) {
                            val selectedCreativeType =
                                parseSupportedContentType(selectedCreative.contentType)
                                    ?: RtAdContentType.YANDEX
                            return@run SelectedVastCreativeMediaFile(
                                cIdx,
                                creative.mediaFiles.indexOf(selectedCreative),
                                selectedCreativeType
                            )
                        }
                        creativeMediaFiles =
                            creative.mediaFiles.filter { file ->
                                file.apiFramework == "googleima" && !file.url.isNullOrBlank()
                            }
                        selectedCreative = selectMediaFile(applicationContext, creativeMediaFiles)
                        if (selectedCreative != null) {
                            val selectedCreativeType =
                                parseSupportedContentType(selectedCreative.contentType)
                                    ?: RtAdContentType.GOOGLE
                            return@run SelectedVastCreativeMediaFile(
                                cIdx,
                                creative.mediaFiles.indexOf(selectedCreative),
                                selectedCreativeType
                            )
                        }
                        creativeMediaFiles =
                            creative.mediaFiles.filter { file ->
                                parseSupportedContentType(file.contentType) == RtAdContentType.MP4 && !file.url.isNullOrBlank()
                            }
                        selectedCreative = selectMediaFile(applicationContext, creativeMediaFiles)
                        if (selectedCreative != null) {
                            return@run SelectedVastCreativeMediaFile(cIdx, creative.mediaFiles.indexOf(selectedCreative),
                                RtAdContentType.MP4)
                        }
                    }
                    return@run null
                }

                // A request error or no supported file still lets the row go on: the info is built
                // with the next-request flag true, so onAfterAd can move to the next ad.
                if (stats.exception != null || selectedSupportedCreative == null) {
                    // ошибка запроса или нет поддерживаемого контента в медиафайлах
                    onAfterAd(AdPlayingInfo(true, adPreloaderToPlay.ad), stats.exception)
                    return@setOnFinished
                }

                // handleAd builds the playing info from the raw responses and the chosen indices,
                // and the mobile flag comes from the options response.
                val adPlayingInfo: AdPlayingInfo = handleAd(ad, responses, selectedSupportedCreative, optionsResponse?.mobile == true, networkExecutor)
                listeners.forEach { it.onAdRequestFinished(adPlayingInfo, stats) }
                // When the info lacks UI data, VASTs or an ad to show, this returns without
                // starting a controller and without calling onAfterAd.
                if (adPlayingInfo.uiInfo == null || adPlayingInfo.vasts.isNullOrEmpty() || adPlayingInfo.adToShow == null) {
                    return@setOnFinished
                }

                // The tracker receives the selected creative index, so its events refer to the
                // creative that will play.
                currentVastEventTracker = VastEventTracker(
                    networkExecutor,
                    adPlayingInfo.vasts,
                    logger,
                    selectedSupportedCreative.selectedCreativeIndex
                )
                val vastEventTracker = currentVastEventTracker!!
                val vastRoot = adPlayingInfo.vasts.lastOrNull()
                // The creative and media file are looked up again in the VASTs that handleAd
                // returned, using the saved indices. Any missing level yields no controller. The
                // AtomicLong is shared between the listener and nothing else here.
                currentAdController = run {
                    val selectedCreative = vastRoot?.ad?.firstOrNull()?.inLine?.creatives?.getOrNull(selectedSupportedCreative.selectedCreativeIndex) ?: return@run null
                    val selectedMediaFile = selectedCreative.mediaFiles.getOrNull(selectedSupportedCreative.selectedMediaFile) ?: return@run null

                    val adError = AtomicLong()
                    val paidJsAdsControllerListener = AdControllerFromVastListener(this@RenritecPlayerAdsController, adPlayingInfo, adError)

                    // MP4 is decided by the selected content type, while MRAID, "yandexsdk" and
                    // "googleima" are decided by the file's apiFramework. So an MRAID file typed
                    // as JavaScript still reaches the MRAID branch.
                    if (selectedSupportedCreative.adType == RtAdContentType.MP4) {
                        return@run Mp4AdsController(
                            selectedMediaFile,
                            player,
                            paidJsAdsControllerListener,
                            vastEventTracker,
                            adPlayingInfo,
                            viewState
                        )
                    } else if (
                        selectedSupportedCreative.adType == RtAdContentType.JAVASCRIPT &&
                        selectedMediaFile.apiFramework == "VPAID")
                    {
                        // Reached only for JavaScript files that also declare "VPAID", which
                        // matches the first filter in the selection above.
                        return@run VpaidJsBgAdsController(
                            applicationContext = applicationContext,
                            selectedCreative = selectedCreative,
                            selectedMediaFile = selectedMediaFile,
                            listener = paidJsAdsControllerListener,
                            tracker = vastEventTracker,
                            info = adPlayingInfo,
                            view = viewState
                        )
                    } else if (selectedMediaFile.apiFramework == "MRAID") {
                        return@run MraidAdsController(
                            applicationContext,
                            selectedMediaFile,
                            networkExecutor,
                            paidJsAdsControllerListener,
                            vastEventTracker,
                            adPlayingInfo,
                            viewState
                        )
                    } else if (selectedMediaFile.apiFramework == "yandexsdk") {
                        // For this framework the media file URL is passed as the page id instead
                        // of being loaded as media.
                        return@run YandexAdsController(
                            applicationContext = applicationContext,
                            pageId = selectedMediaFile.url,
                            player = player,
                            listener = paidJsAdsControllerListener,
                            tracker = vastEventTracker,
                            info = adPlayingInfo,
                            view = viewState
                        )
                    } else if (selectedMediaFile.apiFramework == "googleima") {
                        return@run GoogleAdsController(
                            applicationContext = applicationContext,
                            url = selectedMediaFile.url,
                            player = player,
                            listener = paidJsAdsControllerListener,
                            vastEventTracker = vastEventTracker,
                            adPlayingInfo = adPlayingInfo,
                            view = viewState
                        )
                    } else {
                        return@run null
                    }
                }

                // With no controller, onAfterAd decides from the info's own next-request flag
                // whether the row continues.
                if (currentAdController == null) {
                    onAfterAd(adPlayingInfo)
                    return@setOnFinished
                }

                // Example: a limit of 2 with startedAdCountInRow already at 2 marks the info
                // through setAllowedNextRequest. A limit of 0 skips the check.
                val thisAdMax = limitForAdType(adPreloaderToPlay.ad.type)
                // If the row was cleared while the ad was loading, this returns without playing
                // the prepared controller.
                val currentRow = currentAdRow ?: return@setOnFinished
                if (currentRow.startedAdCountInRow >= thisAdMax && thisAdMax > 0) {
                    adPlayingInfo.setAllowedNextRequest()
                }
                // Controllers that need ad meta preloading are not given PausedByAdState here.
                // Every other controller gets it before play.
                if (currentAdController?.needsAdMetaPreloading != true) {
                    changeState(listOf(PausedByAdState()))
                }
                listeners.forEach { it.onStartPlayingAd(adPlayingInfo) }
                lifecycleListener.onAdPlaying()
                // play is called only after listeners and the lifecycle listener have been told
                // that the ad is playing.
                currentAdController?.play()
            }

            // The tried counter is raised after preload starts but before the listener is invoked.
            // A nested onAfterAd from the callback then picks the next index and does not retry
            // this one. adPreloaderToPlay being non-null also means currentAdRow is non-null.
            adPreloaderToPlay.preload()
            currentAdRow!!.triedAdCountInRow++
            adPreloaderToPlay.callListenerWhenReady()
        }
    }

    /**
     * Clicks on the ad page go only to the current controller, so they are ignored between ads.
     */
    final override fun onAdWebPageClicked() {
        currentAdController?.onLinkClick()
    }

    /**
     * Used by onAfterAd, onSourceError and stopCurrentVideo. With no controller, only the
     * lifecycle listener is notified.
     */
    private fun stopAd() {
        currentAdController?.stop()
        currentAdController = null
        lifecycleListener.onAdStopped()
    }

    /**
     * Return true if ad of the specified type was played within specified delay
     */
    private fun wasAdTypePlayed(adType: RtAdType, delayMs: Long): Boolean {
        // Each preloader of the type is asked isFinished with the cutoff now minus delayMs.
        // Example: a delay of 30000 checks against the time 30 seconds ago, and a delay of 0 uses
        // the current time.
        val now = System.currentTimeMillis()
        return filterByTypeAndSort(this.adPreloaders, adType).any { it.isFinished(now - delayMs) }
    }

    /**
     * If a change adds LostAudioFocusState while the ad controller reports catchesAudioFocus, the
     * whole change is dropped, including any removals in the same call.
     */
    internal final override fun changeState(add: List<ControllerState>, remove: List<KClass<out ControllerState>>) {
        if (findStateByClass(add, LostAudioFocusState::class) != null
            && currentAdController?.catchesAudioFocus() == true
        ) {
            return
        }
        super.changeState(add, remove)
    }

    /**
     * Placeholders that none of the built-in keys match become empty strings here, because no
     * extra parameters are passed.
     */
    final override fun fillParameters(template: String) = fillParameters(template, null)

    /**
     * isFullscreen is compared before the super call updates it, so VAST fullscreen events are
     * sent only on a real change.
     */
    final override fun onActivityConfigurationChanged(fullscreen: Boolean) {
        if (this.isFullscreen != fullscreen) {
            if (fullscreen) {
                currentVastEventTracker?.onFullscreen()
            } else if (!fullscreen) {
                currentVastEventTracker?.onExitFullscreen()
            }
        }
        super.onActivityConfigurationChanged(fullscreen)
    }

    /**
     * The skip is reported to the tracker before the controller reacts, so the event is sent while
     * the tracker is still set.
     */
    final override fun onAdSkipClicked() {
        currentVastEventTracker?.onSkip()
        currentAdController?.onSkip()
    }

    /**
     * Unregistering here pairs with the registration made in init.
     */
    final override fun onDestroy() {
        super.onDestroy()
        applicationContext.contentResolver.unregisterContentObserver(audioVolumeObserver)
    }

    /**
     * While an ad holds the video paused, the button resumes the ad by asking for audio focus
     * again and clearing the lost-focus state. The video path below is skipped.
     */
    final override fun onPlayButtonClick() {
        if (hasAnyStates(listOf(PausedByAdState::class))) {
            //resume ad
            audioFocusManager.requestAudioFocus()
            changeState(remove = listOf(LostAudioFocusState::class))
            return
        }

        super.onPlayButtonClick()
        // resume video

        val pauseAdType = run {
            val playedAdIfNoDataYet = filterByTypeAndSort(
                this.adPreloaders,
                RtAdType.PAUSEROLL
            ).getOrNull(0)
            val delay = playedAdIfNoDataYet?.ad?.delay ?: 0f
            (delay * 1000f).toLong()
        }
        val bannerPauseAdType = run {
            val playedAdIfNoDataYet = filterByTypeAndSort(
                this.adPreloaders,
                RtAdType.PAUSEBANNER
            ).getOrNull(0)
            val delay = playedAdIfNoDataYet?.ad?.delay ?: 0f
            (delay * 1000f).toLong()
        }
        val adToStart = ArrayList<AdPreloader>()
        val pauseAdTypeToStart: RtAdType
        // The choice depends on PausedByUserState after the base click handling: present picks
        // PAUSEROLL, absent picks PAUSEBANNER.
        if (hasAllStates(listOf(PausedByUserState::class))) {
            // check if already played in the last pauseAdType ms
            if (wasAdTypePlayed(RtAdType.PAUSEROLL, pauseAdType)) return
            pauseAdTypeToStart = RtAdType.PAUSEROLL
            // Example: a position of 45300 ms is second 45, so ads with start up to 45 qualify,
            // provided they are not already finished.
            adToStart.addAll(filterByTypeAndSort(this.adPreloaders, pauseAdTypeToStart)
                .filter { player.currentPlayInfo.positionMs / 1000 >= it.ad.start }
                .filter { !it.isFinished() })
        } else {
            // check if already played in the last bannerPauseAdType ms
            if (wasAdTypePlayed(RtAdType.PAUSEBANNER, bannerPauseAdType)) return
            pauseAdTypeToStart = RtAdType.PAUSEBANNER
            adToStart.addAll(filterByTypeAndSort(this.adPreloaders, pauseAdTypeToStart)
                .filter { player.currentPlayInfo.positionMs / 1000 >= it.ad.start }
                .filter { !it.isFinished() })
        }
        // A row is started only when at least one pause ad qualifies.
        if (!adToStart.isNullOrEmpty()) {
            val rtAds = AdRowInfo(pauseAdTypeToStart, adToStart)
            showAdRowInternal(rtAds)
        }
    }

    /**
     * вызвать при остановке воспроизведения сразу
     */
    protected abstract fun onVideoFinishedWithPostrolls()

    /**
     * Postrolls are looked up before the recent-play check, but that check wins: a postroll
     * finished within the last 1440*60*1000 = 86400000 ms, one day, skips all postrolls.
     */
    final override fun onPlayerStateEnded(durationMs: Long, positionMs: Long) {
        val postRollAds = filterByTypeAndSort(this.adPreloaders, RtAdType.POSTROLL)

        if (wasAdTypePlayed(RtAdType.POSTROLL, 1440 * 60 * 1000)) {
            // исключаем возможность бесконечного просмотра роликов, игнорируем посткроллы, если был еще один в этом же ролике
            onVideoFinishedWithPostrolls()
            return
        }

        // Each postroll is tagged with the end position in seconds before the row starts.
        if (postRollAds.isNotEmpty()) {
            postRollAds.forEach {
                it.setVideoProgressWhenTriggered((positionMs / 1000).toInt())
            }
            val rtAds = AdRowInfo(RtAdType.POSTROLL, postRollAds)
            showAdRowInternal(rtAds)
        } else {
            onVideoFinishedWithPostrolls()
        }
    }

    /**
     * Midrolls are evaluated once per whole second of position, either at cuepoints from the track
     * info or from each ad's start, delay and count schedule.
     */
    final override fun onProgressChanged(playbackInfo: VideoPlaybackInfo) {
        super.onProgressChanged(playbackInfo)
        // Example: 61800 ms becomes second 61.
        val currentSecond = (playbackInfo.positionMs / 1000).toInt()

        // Only the second that is actually reached is evaluated. A seek from second 10 to second
        // 60 checks second 60 alone.
        if (currentSecond != lastProgressSecond && lastProgressSecond != -1) {
            val adToStart = ArrayList<AdPreloader>()
            // Cuepoint times are in milliseconds and are compared after division by 1000, so a
            // time of 120000 triggers at second 120.
            val isPlayed = if (trackinfoResponse?.cuepoints?.isNotEmpty() == true) {
                 val adsToTrigger = trackinfoResponse?.cuepoints?.filter {
                    it.time != null && currentSecond == it.time?.toInt()?.div(1000)
                }
                (adsToTrigger?.size ?: 0) > 0
            } else false
            // At a cuepoint every MIDROLL preloader not yet played at this second is taken, and
            // start, delay and count are ignored.
            if (isPlayed) {
                adToStart.addAll(filterByTypeAndSort(this.adPreloaders, RtAdType.MIDROLL)
                    .filter { !playedMidrolls.contains(Pair(currentSecond, it.ad)) })
            } else {
                adToStart.addAll(filterByTypeAndSort(this.adPreloaders, RtAdType.MIDROLL)
                    .filter { it.ad.type == RtAdType.MIDROLL
                            && it.ad.count != 0
                            && currentSecond >= it.ad.start} //ad.start - тайм код ролика
                    .filter {
                        // With a delay of 0, an ad fires only if its count is 1 and the current
                        // second equals its start.
                        if (it.ad.delay.toInt() == 0) {
                            it.ad.count == 1 && it.ad.start.toInt() == currentSecond
                        } else {
                            // Example: start 300, delay 300, count 3. At second 600 the interval
                            // is 300, the slot is 1 and 300 % 300 is 0, so the ad fires. At second
                            // 1200 the slot is 3 and it does not, so the ad fires at 300, 600 and
                            // 900.
                            val interval = currentSecond - it.ad.start.toInt()
                            val count = interval / it.ad.delay.toInt()
                            if (count >= it.ad.count) {
                                false
                            } else {
                                interval % it.ad.delay.toInt() == 0
                            }
                        }
                    }.filter { !playedMidrolls.contains(Pair(currentSecond, it.ad)) })
            }

            // запускаем рекламу только если нет состояний с паузой
            if (adToStart.isNotEmpty() && !hasAnyStates(listOf(PausedByUserState::class, UserDraggingProgressState::class))) {
                // The trigger second is stored on each preloader before the row starts, so
                // startNextAdInRow can record the same key in playedMidrolls.
                adToStart.forEach {
                    it.setVideoProgressWhenTriggered(currentSecond)
                }
                val rtAds = AdRowInfo(RtAdType.MIDROLL, adToStart)
                showAdRowInternal(rtAds)
            }
        }
        // The second is updated on every tick, including ticks where ads were skipped because of a
        // pause or a drag.
        lastProgressSecond = currentSecond
    }

    /**
     * Requests are cancelled, but the preloaders stay in the list until stopCurrentVideo replaces
     * it.
     */
    final override fun onSourceError(errorCode: Int, errorMessage: String?, exception: Exception?, currentPlayInfo: VideoPlaybackInfo, problem: RtProblemDetails?) {
        super.onSourceError(errorCode, errorMessage, exception, currentPlayInfo, problem)
        stopAd()
        adPreloaders.forEach { it.cancelRequests() }
    }

    /**
     * Two jobs. On leaving the manifest stage, it builds the ad preloaders and queues prerolls. On
     * every change, it matches the video, the ad controller and the controls to the current ad and
     * pause states.
     */
    protected final override fun onStateChanged(oldStates: List<ControllerState>, newStates: List<ControllerState>) {
        super.onStateChanged(oldStates, newStates)

        // Runs once per video: when ObtainingManifestVideoState is left for either the adult
        // warning or the options stage.
        val oldObtainingVideoInfoState = findStateByClass(oldStates, ObtainingManifestVideoState::class)
        if (oldObtainingVideoInfoState != null
            && (findStateByClass(newStates, AdultWarningState::class) != null
                    || findStateByClass(newStates, ObtainingOptionsState::class) != null)) {
            //был запрос видео
            //когда придет сообщение adult или получим options - будет следующий стейт
            //можно прочитать data
            val videoDurationMs = trackinfoResponse?.duration
            // Entries without a URL template are skipped, and so are all entries when the duration
            // is unknown. Any exception, such as RtAdType.valueOf given an unknown name or a
            // failed number parse, is logged and only that entry is dropped.
            val ads = optionsResponse?.advert?.mapNotNull ad@{
                val urlTemplate = it.url_template
                if (urlTemplate == null || videoDurationMs == null) {
                    return@ad null
                }
                try {
                    return@ad run {
                        // The name must be letters plus at most one digit: "midroll2" gives
                        // MIDROLL and 2, "preroll" gives 0, and "midroll12" does not match and is
                        // skipped.
                        val typeMatcher = Pattern.compile("([a-zA-Z]+)([0-9]?)").matcher(it.name)
                        if (!typeMatcher.matches()) return@run null

                        val suffix = typeMatcher.group(2)

                        val type = suffix.let { suffix ->
                            (if (suffix.isNullOrBlank()) 0 else suffix.toInt()) to (typeMatcher.group(1).uppercase())
                        }.let { (suffixInt: Int, uncastedType: String) ->
                            val type = if (uncastedType.endsWith("BLOCK")) {
                                // для блоков номер позиции -1
                                -1 to uncastedType.substring(0, uncastedType.length - 5)
                            } else {
                                suffixInt to uncastedType
                            }
                            type
                        }.let { (suffixNumber, enumStr) ->

                            // пример: MIDROLL2 -> (enumStr = MIDROLL, midrollNumber = 2)
                            RtAdType.valueOf(enumStr) to suffixNumber
                        }

                        val adType = type.first
                        val position = type.second

                        // Types that report isSupported false produce no RtAd.
                        if (!adType.isSupported()) {
                            return@run null
                        }

                        // The midroll entry is changed in place. Example: a duration of 600000 ms
                        // with count 3 and no delay gives a delay of 600 / 4 = 150 seconds. The
                        // start then becomes 150 as well.
                        if (adType == RtAdType.MIDROLL) {
                            if (it.count == null || it.count!! < 0) {
                                // если не задан count для мидроллов, то ставим его равным нулю
                                it.count = 0
                            }
                            if (it.count!! > 0) {
                                // рассчитываем delay по count-у: мидроллы равномерно распределены по ролику
                                if ((it.delay ?: 0f) < 1f) {
                                    it.delay = videoDurationMs / 1000f / (it.count!! + 1)
                                }
                            } else if (it.delay != null && it.delay!! >= 1f) {
                                // если указан delay, то рассчитываем приблизительное количество слотов для показа мидроллов
                                it.count = (videoDurationMs / it.delay!!).toInt()
                            }

                            // A missing or sub-second start takes the delay, so the first midroll
                            // comes one interval in.
                            if (it.delay != null && (it.start ?: 0f) < 1f && it.delay!! >= 1f) {
                                it.start = it.delay
                            }

                            // Midrolls that still lack a start or delay of at least one second
                            // after defaulting are dropped.
                            if ((it.start ?: 0f) < 1f) {
                                return@run null
                            }
                            if ((it.delay ?: 0f) < 1f) {
                                return@run null
                            }
                        }
                        // Missing numeric fields become 0 and a missing only_fire becomes false.
                        return@run RtAd(urlTemplate, adType, position, it.start ?: 0f, it.count ?: 0, it.delay ?: 0f, it.only_fire ?: false, it.xmltimeout ?: 0f, it.adtimeout ?: 0f, it.name)
                    }
                } catch (e: Exception) {
                    Functions.log(e)
                    return@ad null
                }
            } ?: listOf()
            // Entries are always parsed, but preloaders are created only when ads are enabled. So
            // with ads disabled no ad of any type is scheduled.
            if (adsEnabled) {
                adPreloaders.addAll(ads.map { AdPreloader(it, networkExecutor, it.maxAdShowCount, this) })
            }

            // The preroll row is posted to the main looper, so it starts after this onStateChanged
            // call returns rather than inside it.
            val prerollAds = filterByTypeAndSort(this.adPreloaders, RtAdType.PREROLL)
            if (prerollAds.isNotEmpty()) {
                Handler(Looper.getMainLooper()).post { showAdRowInternal(AdRowInfo(RtAdType.PREROLL, prerollAds)) }
            }
        }

        // Only states of TYPE_STATE are searched for PausedByAdState. While it is present the
        // video is held with playWhenReady false.
        val isStatePausedByAd = findStateByClass(findStatesByType(ControllerState.TYPE_STATE), PausedByAdState::class) != null
        val isPausedAdditionally = hasAnyStates(listOf(BackgroundState::class, LostAudioFocusState::class))
        if (isStatePausedByAd && player.videoPlayWhenReady) {
            player.videoPlayWhenReady = false
        }
        // The background and lost-focus states pause the ad controller, and their absence resumes
        // it. setPaused is called only when the current value differs.
        if (isPausedAdditionally) {
            currentAdController?.apply {
                if (!isPaused()) {
                    setPaused(true)
                }
            }
        } else {
            currentAdController?.apply {
                if (isPaused()) {
                    setPaused(false)
                }
            }
        }
        // The UI follows the most specific ad state: loading shows a spinner, an extra pause shows
        // ad controls with a play button, and plain playing shows ad controls unless the
        // controller hides them.
        if (isStatePausedByAd) {
            if (hasAllStates(listOf(AdLoadingState::class))) {
                player.state = RtPlayer.STATE.EMPTY
                setControlsVisibility(PlayerUiState.LOADING)
            } else if (isPausedAdditionally) {
                player.state = RtPlayer.STATE.AD
                viewState.setPlayButtonState(PlayButtonState.PLAY)
                setControlsVisibility(setOf(PlayerUiState.AD, PlayerUiState.PLAY_PAUSE), false)
            } else if (hasAllStates(listOf(AdPlayingState::class))) {
                player.state = RtPlayer.STATE.AD
                val adControlsHidden = currentAdController?.isControlsHidden() == true
                setControlsVisibility(
                    if (adControlsHidden)
                        PlayerUiState.EMPTY
                    else
                        PlayerUiState.AD
                )
            }
        }
    }

    /**
     * mid is raised before the base starts the video, so templates filled for this video see the
     * new value.
     */
    override fun playVideo(video: RtVideo) {
        mid++
        super.playVideo(video)
        lifecycleListener.onVideoPlayed(video, applicationContext.resources.configuration)
    }

    /**
     * clearState resets the row's counters, so a reused AdRowInfo restarts from its first
     * preloader.
     */
    protected fun showAdRowInternal(currentAdRow: AdRowInfo) {
        this.currentAdRow = currentAdRow.also { it.clearState() }
        lifecycleListener.onAdRowStarted()
        startNextAdInRow()
    }

    /**
     * Ad work is torn down and the lifecycle listener is told before the base controller stops the
     * video, while the current video and play info are still available.
     */
    final override fun stopCurrentVideo() {
        stopAd()
        adPreloaders.forEach { it.cancelRequests() }
        adPreloaders = ArrayList()
        playedMidrolls.clear()
        lifecycleListener.onVideoStopped(video, player.currentPlayInfo)
        super.stopCurrentVideo()
    }

    /**
     * Движок шаблонизированных урлов, типа [HashMap] для специфичных параметров (например, для VAST)
     */
    final override fun fillParameters(template: String, params: HashMap<String, String>?) : String {
        // Every value is computed up front. Then each {{key}} in the template is replaced, and
        // finally %%pmid%% is replaced when the config gives one.
        val playInfo = player.currentPlayInfo
        val manager = applicationContext.packageManager
        // Reads this app's own package info for the {{appv}} version name.
        val info = manager.getPackageInfo(
            applicationContext.packageName, 0
        )
        val version = info.versionName
        val trackinfo = trackinfoResponse
        val options = optionsResponse

        var filledTemplate = template
        // Example: a position of 61800 ms fills {{second}} with 61.
        val second = playInfo.positionMs / 1000
        val watchTime = playInfo.watchTime
        val width = surfaceLayout?.width ?: 0
        val height = surfaceLayout?.height ?: 0
        val fullscreen = isFullscreen ?: false
        val diagonalSize = diagonalInches
        val packageName = applicationContext.packageName
        // Counts as autoplay when no state of TYPE_STATE is set.
        val isAutoplay = findStatesByType(ControllerState.TYPE_STATE).isEmpty()
        val viewer = optionsResponse?.viewer
        val referer = optionsResponse?.referer
        val pmid = playerConfigProvider?.provideControllerConfig()?.pmid
        val yandexDeviceId = yandexMetricaIdProvider?.get() ?: ""
        val os = "Android " + Build.VERSION.RELEASE
        val contentId = trackinfo?.id ?: ""
        val calendar = Calendar.getInstance()
        val tagIds = ArrayList<String>()
        // Tags without an id are skipped, and the rest are joined with spaces for {{pk}}.
        trackinfo?.tags?.filter { it.id != null }
            ?.forEach { tagIds.add(it.id.toString()) }

        // цикл по шаблонизированным строкам
        val pattern = Pattern.compile("(\\{\\{(.*?)\\}\\})")
        // The non-greedy match finds "{{a}}" and "{{b}}" in "{{a}}x{{b}}" separately. Matching
        // runs over the untouched template while replacements go to the copy.
        val matcher = pattern.matcher(template)
        while (matcher.find()) {
            val group = matcher.group(1)
            val key = matcher.group(2)
            // Unknown keys take their value from params, or an empty string when params is null or
            // lacks the key.
            val value: String? = when (key) {
                "manufacturer" -> Build.MANUFACTURER
                "viewer_id" -> viewer?.toString() ?: ""
                "trackid" -> trackinfo?.track_id?.toString() ?: ""
                "puid23", "puid24", "preview" -> ""
                "puid32" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) "2" else "3"
                "puid36" -> if (diagonalSize >= 6.5) "4" else "3"
                "puid39" -> if (fullscreen) "1" else "0"
                "puid41" -> {
                    // длительность ролика в секундах, разбитая на интервалы
                    val durationSec = (trackinfo?.duration ?: 0L) / 1000
                    // Example: a duration of 95000 ms is 95 seconds, which first fits below 120
                    // and gives "3".
                    when {
                        durationSec < 30L -> "0"
                        durationSec < 60L -> "1"
                        durationSec < 90L -> "2"
                        durationSec < 120L -> "3"
                        durationSec < 180L -> "4"
                        durationSec < 240L -> "5"
                        durationSec < 300L -> "6"
                        durationSec < 600L -> "7"
                        durationSec < 900L -> "8"
                        durationSec < 1800L -> "9"
                        durationSec < 3600L -> "10"
                        durationSec < 5400L -> "11"
                        durationSec < 7200L -> "12"
                        else -> "13"
                    }
                }
                // размер области плеера
                "puid42" -> when {
                    // The buckets are checked in order, so zero size wins first. Example: 800x450
                    // gives "1", 1100x600 gives "2", and 1280x720 gives "3".
                    width == 0 || height == 0 -> "4"
                    width < 400 || height < 225 -> "5"
                    width < 640 || height < 360 -> "0"
                    width < 960 || height < 540 -> "1"
                    width >= 1280 && height >= 720 -> "3"
                    else -> "2"
                }
                "random", "random_int" -> Random().nextInt(Int.MAX_VALUE).toString()
                "second", "contentCurrentPosition" -> second.toString()
                "target" -> "mobile"
                "ydevid" -> yandexDeviceId
                "contentAutoplay" -> if (isAutoplay) "1" else "0"
                "contentId", "eid1" -> contentId
                "unixtime" -> (System.currentTimeMillis() / 1000L).toString()
                "watchtime" -> watchTime.toString()
                "advertiser_id" -> advertisingId ?: ""
                "dl" -> referer ?: "http://video-service.example"
                "os" -> Uri.encode(os)
                "pd" -> calendar[Calendar.DAY_OF_MONTH].toString()
                "pk" -> TextUtils.join(" ", tagIds)
                "pv" -> calendar[Calendar.HOUR_OF_DAY].toString()
                "pw" -> calendar[Calendar.DAY_OF_WEEK].toString()
                "cid" -> appGuid
                "dvm" -> Uri.encode(Build.MODEL)
                "dvn" -> if (!Build.MANUFACTURER.isNullOrEmpty()) Uri.encode(Build.MANUFACTURER) else ""
                "dvt", "uid" -> (advertisingId ?: appGuid).replace("-", "", ignoreCase = false)
                "fts" -> (second + (options?.fts ?: 0L)).toString()
                "mid" -> mid.toString()
                "pid" -> pid
                "appn" -> Uri.encode(packageName ?: "local.html.smart.tv")
                "appv" -> version ?: ""
                "dvid" -> if (advertisingId != null) "3" else "5"
                "eid2" -> sessionGuid
                "live" -> if (options?.live_streams?.hls?.firstOrNull()?.url == null) "0" else "1"
                "uidt" -> if (advertisingId != null) "2" else "3"
                "puid2" -> trackinfo?.category?.id?.toString() ?: ""
                "puid3", "authorid" -> trackinfo?.author?.id?.toString() ?: ""
                "puid4" -> "0"
                "contentDuration" -> trackinfo?.duration.toString()
                "player_code" -> "3"
                "contentTitle" -> trackinfo?.getFormattedTitle() ?: ""
                "date_now" -> System.currentTimeMillis().toString()
                // неизвестные ключи берём из переданных параметров
                else -> if (params != null && params.containsKey(key)) params[key] else ""
            }
            // replace swaps every occurrence of the placeholder at once, so a repeated key is
            // filled on its first match.
            if (value != null && group != null) {
                filledTemplate = filledTemplate.replace(group, value, ignoreCase = false)
            }
        }

        // Without a configured pmid, %%pmid%% stays in the result as literal text.
        if (pmid != null) {
            filledTemplate = filledTemplate.replace("%%pmid%%", pmid, ignoreCase = false)
        }
        return filledTemplate
    }
}
