/*
 * Turns player and component events into statistics calls on the interactor, each reading its
 * parameters from templateParamsHolder. onEvent is the single entry point: it first updates the
 * accumulated playing time, then starts or stops the interactor's periodic counts and sends
 * one-off reports. Per-session flags guard those reports, and reset clears them on content load,
 * finish and preparation error, so each guarded report goes out at most once between resets.
 * Advertisement events suspend counting through isAdsPlaying, and the single heartbeat and status
 * reports are posted to the main looper rather than run inline.
 */
package tech.galvatix.player.internal.feature.statistics

import android.os.Handler
import android.os.Looper
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.statistics.domain.interactor.StatisticInteractor
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

internal class UmaStatisticImpl(
        private val interactor: StatisticInteractor,
        private val playbackParamsHolder: PlaybackParamsHolder,
        private val templateParamsHolder: TemplateParamsHolder
) : UmaStatistic {

    /**
     * This must be set before event PLAY, because starting the status count reads its time.
     */
    override lateinit var playerController: PlayerController

    override val playerEvents = intArrayOf(UmaPlayerEvents.BUFFERING, UmaPlayerEvents.PLAY, UmaPlayerEvents.PAUSE, UmaPlayerEvents.FINISH, UmaPlayerEvents.SEEKING)
    override val componentEvents = intArrayOf(
            ComponentEvents.ON_DESTROY_VIEW,
            ComponentEvents.CAPTIONS_CUE_POINT,
            ComponentEvents.ON_PREPARE_CONTENT,
            ComponentEvents.ON_PREPARE_ERROR,
            ComponentEvents.PREROLL_SKIP,
            ComponentEvents.MIDROLL_STOP_SHOW,
            ComponentEvents.ON_ADVERT_HIDDEN,
            ComponentEvents.ADVERT_PLAYBACK_START
    )

    /**
     * Wall-clock milliseconds at which the current playing interval began; playingTime holds the
     * sum of intervals already closed.
     */
    private var startPlayingTime = 0L
    private var playingTime = 0L

    private var isPlaying = false
    private var isPaused = false
    private var isAdsPlaying = false

    /**
     * Once-per-session guards; only reset clears them.
     */
    private var isLoadSent = false
    private var isVideoStartSent = false
    private var isPlaybackStartSent = false
    private var isPlaybackToCaptionsSent = false

    init {
        // Paired with the removeListener call on ON_DESTROY_VIEW.
        playbackParamsHolder.addListener(templateParamsHolder)
    }

    /**
     * For PLAY the open interval is added on the fly: with playingTime 5000 and startPlayingTime
     * two seconds ago, the result is 7000.
     */
    private fun getPlayedTime(event: Int): Long {
        return when (event) {
            UmaPlayerEvents.PLAY -> System.currentTimeMillis() + playingTime - startPlayingTime
            else -> playingTime
        }
    }

    private fun reset() {
        playingTime = 0
        startPlayingTime = 0
        isPlaying = false
        // While the advertisement manager is initialized, start statistics are held back until
        // event ON_ADVERT_HIDDEN, MIDROLL_STOP_SHOW or PREROLL_SKIP clears this flag.
        isAdsPlaying = AdvertisementManager.isInitialized
        isLoadSent = false
        isVideoStartSent = false
        isPlaybackStartSent = false
        isPlaybackToCaptionsSent = false
    }

    private fun sendLoadStatistic() {
        if (!isLoadSent) {
            isLoadSent = true
            interactor.sendLoadStatistic(templateParamsHolder.actualParams)
        }
    }

    private fun sendPlaybackStartStatistics() {
        // The params are passed as a function reference, so the interactor reads them when it uses
        // them instead of taking them now.
        interactor.runSendPlaybackStartStatisticIntent(getPlayedTime(11), templateParamsHolder::actualParams)
        isPlaybackStartSent = true
    }


    private fun sendPlaybackToCaptionsStatistics() {
        interactor.sendPlaybackToCaptionsStatistic(templateParamsHolder.actualParams)
        isPlaybackToCaptionsSent = true
    }

    private fun sendVideoStartStatistics() {
        val eventParams = templateParamsHolder.actualParams
        interactor.sendVideoStartStatistic(eventParams)
        isVideoStartSent = true
    }

    private fun setStatistic(data: EventBundle?) {
        // Returns early when STATS is missing or not a list, and drops any element that is not a
        // Stat; headers become null when no ProviderConfig is present.
        val predefinedEvents = (data?.get(EventBundleExtras.STATS) as? List<*>)?.filterIsInstance<Stat>() ?: return
        val providerConfig = data?.get(EventBundleExtras.PROVIDER_CONFIG) as? ProviderConfig
        interactor.setStatistic(predefinedEvents, providerConfig?.headers)

    }

    private fun startPlaybackStatusCount() {
        // Reads the lateinit playerController, so this throws if it was never assigned.
        interactor.startPlaybackStatusCount(
                playerController.time,
                templateParamsHolder::actualParams
        )
    }

    /**
     * Code 11 opens an interval and any later event closes it: start at 1000 ms, then a pause at
     * 4000 ms, adds 3000 to playingTime.
     */
    private fun updatePlayingTime(event: Int) {
        if (event == 11) {
            isPlaying = true
            startPlayingTime = System.currentTimeMillis()
        } else if (isPlaying) {
            isPlaying = false
            playingTime += (System.currentTimeMillis() - startPlayingTime)
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        // This runs before the dispatch below. On event PLAY, startPlayingTime is already "now" when
        // the playback-start time is read. Any other event while playing adds the finished
        // interval to playingTime.
        updatePlayingTime(event)

        when (event) {
            UmaPlayerEvents.SEEKING, UmaPlayerEvents.BUFFERING -> {
                stopHeartBeatCount()
                stopPlaybackStatusCount()
                stopPlaybackStart()
            }
            // All counts stop before the final status and completion reports, and reset comes last
            // so the next session starts from zero with its flags cleared.
            UmaPlayerEvents.FINISH -> {
                stopHeartBeatCount()
                stopPlaybackStart()
                stopPlaybackStatusCount()
                // This is posted, so it runs on a later main-looper pass, after reset has
                // returned.
                runPlaybackStatusOnce()
                sendCompleteStatistic()
                sendPlaybackToCaptionsOnce()
                reset()
            }
            UmaPlayerEvents.PLAY -> {
                isPaused = false
                // While an advertisement plays, PLAY only clears isPaused; counting resumes on the
                // first PLAY after an advertisement-end event.
                if (!isAdsPlaying) {
                    sendVideoStartStatisticsOnce()
                    runSendPlaybackStartStatisticIntentOnce()
                    startHeartBeatCount()
                    startPlaybackStatusCount()
                }
            }
            UmaPlayerEvents.PAUSE -> {
                stopHeartBeatCount()
                stopPlaybackStart()
                stopPlaybackStatusCount()
                // isPaused stops repeated pause events from sending the one-off reports twice.
                // Only event PLAY clears it.
                if (!isAdsPlaying && !isPaused) {
                    runHeartBeatOnce()
                    runPlaybackStatusOnce()
                    isPaused = true
                }
            }
            // Because reset clears isLoadSent first, the load report is sent again for the newly
            // loaded content, after setStatistic has configured the interactor.
            UmaPlayerEvents.CONTENT_LOADED -> {
                reset()
                setStatistic(data)
                runHeartBeatOnce()
                sendLoadStatistic()
            }
            // Sends the load report only if none has gone out since the last reset.
            ComponentEvents.ON_PREPARE_CONTENT -> {
                sendLoadStatistic()
            }
            // After reset, isLoadSent is false, so the load report is always sent here, following
            // release.
            ComponentEvents.ON_PREPARE_ERROR -> {
                reset()
                release()
                sendLoadStatistic()
            }
            ComponentEvents.ON_ADVERT_HIDDEN,
            ComponentEvents.MIDROLL_STOP_SHOW,
            ComponentEvents.PREROLL_SKIP -> isAdsPlaying = false

            // Stops every count; they restart only through PLAY once isAdsPlaying is cleared
            // again.
            ComponentEvents.ADVERT_PLAYBACK_START -> {
                isAdsPlaying = true
                stopHeartBeatCount()
                stopPlaybackStart()
                stopPlaybackStatusCount()
            }
            // Releases the interactor and detaches templateParamsHolder from playbackParamsHolder,
            // undoing the init block.
            ComponentEvents.ON_DESTROY_VIEW -> {
                release()
                playbackParamsHolder.removeListener(templateParamsHolder)
            }
            ComponentEvents.CAPTIONS_CUE_POINT -> {
                sendPlaybackToCaptionsOnce()
            }
        }
    }

    /**
     * A new main-looper Handler is made on each call; post returns false if that looper is
     * exiting.
     */
    private fun runHeartBeatOnce(): Boolean {
        val runnable = Runnable { interactor.runHeartBeatOnce(templateParamsHolder.actualParams) }
        return Handler(Looper.getMainLooper()).post(runnable)
    }

    private fun runPlaybackStatusOnce(): Boolean {
        val runnable = Runnable { interactor.runPlaybackStatusOnce(templateParamsHolder.actualParams) }
        return Handler(Looper.getMainLooper()).post(runnable)
    }

    private fun runSendPlaybackStartStatisticIntentOnce() {
        sendStatisticsOnlyOnce(isPlaybackStartSent, ::sendPlaybackStartStatistics)
    }

    private fun sendCompleteStatistic() {
        interactor.sendCompleteStatistic(templateParamsHolder.actualParams)
    }

    private fun sendPlaybackToCaptionsOnce() {
        sendStatisticsOnlyOnce(isPlaybackToCaptionsSent, ::sendPlaybackToCaptionsStatistics)
    }

    /**
     * The flag arrives by value, and each action passed here sets its own flag, so a second call
     * finds it true and skips the action.
     */
    private fun sendStatisticsOnlyOnce(isSent:Boolean, action: ()-> Unit) =
            action.takeUnless { isSent }?.invoke()

    private fun sendVideoStartStatisticsOnce() {
        sendStatisticsOnlyOnce(isVideoStartSent, ::sendVideoStartStatistics)
    }

    private fun startHeartBeatCount() = interactor.startHeartBeatCount(templateParamsHolder::actualParams)
    private fun stopHeartBeatCount() = interactor.stopHeartBeatCount()
    private fun stopPlaybackStart() = interactor.stopPlaybackStart()

    private fun stopPlaybackStatusCount() = interactor.stopPlaybackStatusCount()

    /**
     * Also called on ON_PREPARE_ERROR and ON_DESTROY_VIEW.
     */
    override fun release() {
        interactor.release()
    }
}
