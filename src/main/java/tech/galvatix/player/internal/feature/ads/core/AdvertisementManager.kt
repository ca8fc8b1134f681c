/*
 * Coordinates pre-roll and mid-roll adverts around content playback by reacting to player and
 * component events. Content loading builds the advert component and policy, PLAY triggers the
 * pre-roll check, and MIDROLL_START_SHOW triggers the mid-roll check. Load results come back
 * through onSuccess or onError, and ON_ADVERT_HIDDEN resumes content. Progress is tracked by the
 * instance flags and the policy's shown flags, plus a companion-level pending flag shared by every
 * instance.
 */
package tech.galvatix.player.internal.feature.ads.core

import android.os.Handler
import android.os.Looper

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.presentation.AdvertPolicy
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.internal.feature.ads.midroll.MidrollResolver
import tech.galvatix.player.internal.feature.ads.midroll.model.LocalMidroll
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 *  Manager that requests pre-roll and mid-roll adverts and pauses or resumes
 *  content playback around them.
 */
internal class AdvertisementManager (
    private val interactor: AdvertInteractor,
    private val errorInteractor: VastErrorInteractor,
    private val componentEventManager: ComponentEventManager,
    private val visualPlaybackHandler: VisualPlaybackHandler
) : AdvertisementImpl.AdvertisementPrepareCallback, PlayerEventListener, InternalPlayerEventListener {
    /**
     * Companion fields are process-wide, so every manager instance reads and writes the same
     * values.
     */
    companion object {
        /** Check off for completion init */
        var isInitialized = false

        // Check-off when is waiting for load mid roll
        var midrollPending = false
    }

    /**
     * Any assignment, true or false, also marks the shared isInitialized flag.
     */
    var isPlayWhenReady = false
        set(value) {
            field = value
            isInitialized = true
        }

    /** Advertisement component. */
    private var advertisement: Advertisement? = null

    /** Advertisement policy component. */
    private var advertPolicy: AdvertPolicy? = null

    /** Flag shows when loading advert pod for pre roll */
    private var isLoadingPreroll = false

    /** Flag shows when skip preroll */
    private var prerollSkip = false

    // события, которые слушает этот наблюдатель
    override val playerEvents = intArrayOf(
        UmaPlayerEvents.CONTENT_LOADED,
        UmaPlayerEvents.PLAY, UmaPlayerEvents.READY
    )
    override val componentEvents = intArrayOf(
        ComponentEvents.ON_ADVERT_HIDDEN, ComponentEvents.ON_VIDEO_SIZE_CHANGED,
        ComponentEvents.MIDROLL_START_SHOW
    )



    init {
        // Clears a pending mid-roll left over from an earlier instance, because the flag lives in
        // the companion.
        midrollPending = false

    }

    /**
     * A mid-roll starts only once the pre-roll has been skipped or finished and is not still
     * loading. Before that point, the request is deferred through midrollPending. If the pre-roll
     * is done but there is no policy, no mid-roll, or one was already shown, nothing happens.
     */
    private fun checkMidRoll() {
        if ((prerollSkip && advertPolicy !=null && advertPolicy?.midRollWasShown == false &&
                    advertPolicy?.hasMidroll == true && !isLoadingPreroll)) {
            visualPlaybackHandler.pause()
            requestMidRoll()
        }  else if (!prerollSkip || isLoadingPreroll) {
            midrollPending = true
        }
    }

    private fun checkPreRoll() {
        // Both flags must be true. A null policy, meaning no adverts, falls through to the skip
        // branch.
        if (advertPolicy?.preRollWasShown == false && advertPolicy?.hasPreRoll == true) {
            visualPlaybackHandler.pause()
            requestPreRoll()
        }  else{
            componentEventManager.notify(ComponentEvents.PREROLL_SKIP)
            // The skip flag is posted to the main looper, so it only flips after the current
            // message finishes.
            Handler(Looper.getMainLooper()).post {
                prerollSkip = true
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private   fun initAdvertComponents(data: EventBundle?) {
        val adverts = data?.get(EventBundleExtras.ADVERT_MODEL) as? List<Advert>

        // A null bundle, a missing extra, a non-list value and an empty list all take the
        // no-advert branch and clear any previous components.
        if (!adverts.isNullOrEmpty()) {
            this.advertisement = AdvertisementImpl(interactor, this)
            this.advertPolicy = AdvertPolicy(adverts)
            val startData = EventBundle()
            startData.put(EventBundleExtras.SHOULD_ADVERT_PLAY, true)
            componentEventManager.notify(ComponentEvents.SETUP_ADVERTS_ON_VIDEO, startData)
        } else {
            this.advertisement = null
            this.advertPolicy = null
            componentEventManager.notify(ComponentEvents.SETUP_ADVERTS_ON_VIDEO)
        }

        // When a pre-roll is still owed, nothing is signalled here and checkPreRoll handles it on
        // PLAY. Every other case announces the skip straight away.
        if (advertPolicy?.preRollWasShown == false && advertPolicy?.hasPreRoll == true) {
        } else  {
            componentEventManager.notify(ComponentEvents.PREROLL_SKIP)
            Handler(Looper.getMainLooper()).post {
                prerollSkip = true
            }
        }

    }
    private fun onVideoSizeChanged(data: EventBundle?) {
        // Returns early if either dimension is missing or not an Int, so the interactor only
        // receives complete sizes.
        val width = data?.get(EventBundleExtras.VIDEO_WIDTH) as? Int ?: return
        val height = data?.get(EventBundleExtras.VIDEO_HEIGHT) as? Int ?: return
        interactor.setVideoSize(width, height)
    }
    private fun requestMidRoll() {
        val midsWithOffset = getLocalMidrolls()
        // The first entry that is unsent and either due or requested by a deferred check is
        // chosen. For example, with midrollPending true, the earliest unsent mid-roll is taken
        // even if it is not marked as needing playback.
        val midroll = midsWithOffset?.firstOrNull {
            !it.isSended && (it.isNeedPlaying || midrollPending)
        } ?: return
        midrollPending = false
        componentEventManager.notify(ComponentEvents.SHOW_ADVERT_SURFACE)
        midroll.advert?.let { advertisement?.prepareAdvert(it) }
        advertPolicy?.midRollWasShown = true
        midroll.isSended = true
    }
    /**
     * isLoadingPreroll stays true until onSuccess or resumePlayback, which stops repeated PLAY
     * events from re-requesting.
     */
    private fun requestPreRoll() {
        val preRollAdverts = advertPolicy?.preRollAdverts ?: return
        componentEventManager.notify(ComponentEvents.SHOW_ADVERT_SURFACE)
        advertisement?.prepareAdvert(preRollAdverts)
        advertPolicy?.preRollWasShown= true
        isLoadingPreroll = true
    }
    private fun resumePlayback() {
        isLoadingPreroll = false
        // Resetting this flag lets the next MIDROLL_START_SHOW request another mid-roll.
        advertPolicy?.midRollWasShown = false
        // A deferred mid-roll is chained after the current advert on the next looper turn, with
        // content left paused. Otherwise the advert UI is closed and content resumes.
        if (midrollPending && getLocalMidrolls()?.any { !it.isSended } == true) {
            Handler(Looper.getMainLooper()).post {
                requestMidRoll()
            }
        } else {
            componentEventManager.notify(ComponentEvents.MIDROLL_STOP_SHOW)
            componentEventManager.notify(ComponentEvents.PREROLL_SKIP)
            visualPlaybackHandler.play()
            prerollSkip = true
        }
    }
    private fun getLocalMidrolls(): List<LocalMidroll>? = MidrollResolver.localMidrollList

    /**
     * A failed load is handled like a finished advert: the surface is hidden, playback resumes or
     * moves on to a pending mid-roll, and the error is reported.
     */
    override fun onError(error: AdvertError) {
        componentEventManager.notify(ComponentEvents.PREROLL_SKIP)
        componentEventManager.notify(ComponentEvents.HIDE_ADVERT_SURFACE)
        resumePlayback()
        errorInteractor.sendError(error)
    }
    override fun onSuccess(uiAdPod: UiAdPod) {
        val eventData = EventBundle().apply {
            put(EventBundleExtras.UI_ADVERT, uiAdPod)
        }
        componentEventManager.notify(ComponentEvents.SHOW_ADVERT, eventData)
        // Clearing the flag here means a later PLAY runs checkPreRoll. Because preRollWasShown is
        // already true, that call takes the skip path.
        isLoadingPreroll = false

    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> {
                val shouldUpdateProvider = data?.get(EventBundleExtras.UPDATE_PROVIDER)
                // Components are rebuilt only when the bundle carries UPDATE_PROVIDER equal to
                // true. Any other content load keeps the current advert setup.
                if (shouldUpdateProvider == true) {
                   initAdvertComponents(data)
                }
            }
            UmaPlayerEvents.PLAY -> {
                if (!isLoadingPreroll) {
                    checkPreRoll()
                }
            }
            ComponentEvents.ON_VIDEO_SIZE_CHANGED -> onVideoSizeChanged(data)
            ComponentEvents.ON_ADVERT_HIDDEN -> resumePlayback()
            ComponentEvents.MIDROLL_START_SHOW -> checkMidRoll()
        }

    }
}
