/*
 * Sends playback statistics requests through a repository, choosing the configured stats by their
 * name. setStatistic must run first: it maps public stats to internal Stat objects, passes headers
 * to the repository and builds a PlaybackStatusCountHelper with a random start offset, and until
 * then every run, start and send method finds no stats and does nothing. Repeating stats
 * (heartbeat, playback status) run as IO coroutines that fetch fresh template params on the main
 * dispatcher before each request, and each kind keeps at most one job until its stop method clears
 * it. Playback start stats are one-shot jobs delayed to their start second, and release cancels
 * all three job groups.
 */
package tech.galvatix.player.internal.feature.statistics.domain.interactor

import android.util.ArrayMap
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.feature.statistics.data.repository.StatisticRepository
import tech.galvatix.player.internal.feature.statistics.domain.mapper.StatMapper
import tech.galvatix.player.internal.feature.statistics.domain.model.PlaybackStatusCountHelper
import tech.galvatix.player.internal.feature.statistics.domain.model.Stat
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams

internal class StatisticInteractorImpl(
    private val repository: StatisticRepository,
    private val pbStatusRandomLimitSec: Int
) : StatisticInteractor {

    private var stats: List<Stat>? = null
    private var pbStatusHelper: PlaybackStatusCountHelper? = null

    /**
     * Both scopes share this SupervisorJob, so one failing request coroutine does not cancel the
     * other statistic jobs.
     */
    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + job)
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    private val heartBeatJobs = ArrayList<Job>()
    private val playbackStatusJobs = ArrayList<Job>()
    /**
     * Holds only the jobs from the latest runSendPlaybackStartStatisticIntent call; each call
     * replaces the list.
     */
    private var playbackJobs: List<Job>? = null

    private fun runCounterJobOnce(stat: Stat, params: TemplateParams) {
        // A stat whose count is used up is skipped unless it repeats forever; infinite stats still
        // decrement, so their count can go below zero.
        if (stat.count.get() <= 0 && !stat.isInfinityRepeat) return

        val resolvedPairUrlAndBody = params.getResolvedPairUrlAndBody(stat)
        repository.callStatistic(resolvedPairUrlAndBody, stat.method)
        stat.count.decrementAndGet()
    }

    override fun release() {
        stopPlaybackStart()
        stopPlaybackStatusCount()
        stopHeartBeatCount()
    }

    override fun runHeartBeatOnce(tempParams: TemplateParams) {
        stats?.filter {
            it.name == VIDEO_HEARTBEAT
        }?.forEach { stat ->
            runCounterJobOnce(stat, tempParams)
        }
    }

    override fun runPlaybackStatusOnce(actualParams: TemplateParams) {
        stats?.filter {
            it.name == PLAYBACK_STATUS
        }?.forEach {
            runCounterJobOnce(it, actualParams)
        }
    }

    override fun runSendPlaybackStartStatisticIntent(
        playedTime: Long,
        getActualParamsFun: () -> TemplateParams
    ) {
        playbackJobs = stats?.filter { stat ->
            stat.name == PLAYBACK_START
        }?.map { stat ->
            runSendPlaybackStartStatisticJob(stat, playedTime, getActualParamsFun)
        }
    }

    override fun setStatistic(
        stats: List<tech.galvatix.player.pub.component.statistic.Stat>,
        headers: ArrayMap<String, String>?
    ) {
        with(StatMapper) {
            this@StatisticInteractorImpl.stats = stats.mapNotNull { getInternalStat(it) }
        }
        headers?.let { repository.setHeaders(it) }

        // Random.nextInt(n) gives 0 to n-1 seconds, so a limit of 30 yields an offset of 0 to
        // 29000 ms; nextInt rejects a non-positive bound, hence the 0 fallback.
        val pbStatusStartTimeLimit = if (pbStatusRandomLimitSec > 0) {
            Random.nextInt(pbStatusRandomLimitSec) * 1000L
        } else {
            0L
        }
        this.pbStatusHelper = PlaybackStatusCountHelper(pbStatusStartTimeLimit)
    }

    override fun startHeartBeatCount(getActualParamsFun: () -> TemplateParams) {
        stats?.filter {
            it.name == VIDEO_HEARTBEAT
        }?.forEach { stat ->
            if (heartBeatJobs.isEmpty()) {
                heartBeatJobs.add(getCounterJob(stat, getActualParamsFun))
            }
        }
    }

    override fun startPlaybackStatusCount(time: Long, getActualParamsFun: () -> TemplateParams) {
        stats?.filter {
            it.name == PLAYBACK_STATUS
        }?.forEach { stat ->
            if (playbackStatusJobs.isEmpty()) {
                // Converts the stat period from seconds to milliseconds, e.g. 10 becomes 10000.
                val statPeriod = (stat.delay * 1000L).toLong()
                val delayTime =
                    pbStatusHelper?.getDelayByStartTime(time, statPeriod) ?: run { 0L }
                playbackStatusJobs.add(getCounterJob(stat, getActualParamsFun, delayTime))
            }
        }
    }

    override fun stopHeartBeatCount() {
        heartBeatJobs.forEach { job -> job.cancel() }
        heartBeatJobs.clear()
    }

    override fun stopPlaybackStart() {
        // Cancels the jobs but leaves the list in place, so a later call cancels them again
        // harmlessly.
        playbackJobs?.forEach { job -> job.cancel() }
    }

    override fun stopPlaybackStatusCount() {
        playbackStatusJobs.forEach { job -> job.cancel() }
        playbackStatusJobs.clear()
    }

    private fun getCounterJob(
        stat: Stat,
        getActualParamsFun: () -> TemplateParams,
        startDelay: Long? = null
    ): Job {
        return ioScope.launch {
            // The count is read once at launch and fixes how many sends this job makes; an
            // infinite stat uses Int.MAX_VALUE instead, so it runs until cancelled.
            var count = stat.count.get()
            if (count <= 0 && !stat.isInfinityRepeat) return@launch

            val delay = (stat.delay * 1000L).toLong()
            // Infinitely repeated stats keep sending until the job is cancelled
            if (stat.isInfinityRepeat) {
                count = Int.MAX_VALUE
            }
            startDelay?.let { delay(it) }
            // Each pass sends, then waits one period, so the first request goes out right after
            // startDelay.
            repeat(count) {
                // The supplier is called on the main dispatcher at every pass, so each request
                // uses the values current at that moment.
                val tempParams = withContext(uiScope.coroutineContext) {
                    getActualParamsFun.invoke()
                }
                val resolvedPairUrlAndBody = tempParams.getResolvedPairUrlAndBody(stat)
                repository.callStatistic(resolvedPairUrlAndBody, stat.method)
                stat.count.decrementAndGet()
                delay(delay)
            }
        }
    }

    private fun runSendPlaybackStartStatisticJob(
        stat: Stat,
        playedTime: Long,
        getParamsFun: () -> TemplateParams
    ): Job {
        return ioScope.launch {
            // The wait is the start second in ms minus playedTime, e.g. start 10 and playedTime
            // 4000 gives 6000 ms; if playback is already past the start it is 0 and the request
            // goes out at once.
            val delay = maxOf(0L, (stat.start.toLong() * 1000L - playedTime))
            delay(delay)
            val tempParams = withContext(uiScope.coroutineContext) {
                getParamsFun.invoke()
            }
            val resolvedPairUrlAndBody = tempParams.getResolvedPairUrlAndBody(stat)
            repository.callStatistic(resolvedPairUrlAndBody, stat.method)
        }
    }

    /**
     * The job is not stored, so stop methods and release do not cancel it; the stats are filtered
     * when the coroutine runs.
     */
    private fun sendSimpleStatistic(statisticName: String, tempParams: TemplateParams) {
        ioScope.launch {
            stats?.filter { it.name == statisticName }?.forEach { stat ->
                val resolvedPairUrlAndBody = tempParams.getResolvedPairUrlAndBody(stat)
                repository.callStatistic(resolvedPairUrlAndBody, stat.method)
            }
        }

    }

    override fun sendCompleteStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(VIDEO_COMPLETE, tempParams)
    }

    override fun sendLoadStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(VIDEO_LOAD, tempParams)
    }

    override fun sendPlaybackToCaptionsStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(PLAYBACK_TO_CAPTIONS, tempParams)
    }

    override fun sendVideoStartStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(VIDEO_START, tempParams)
    }

    /**
     * These values are matched against Stat.name to pick which stats each method sends.
     */
    private companion object {
        @Deprecated("")
        const val PLAYBACK_START = "playback_start"

        @Deprecated("")
        const val PLAYBACK_STATUS = "playback_status"

        @Deprecated("")
        const val VIDEO_HEARTBEAT = "video_heartbeat"

        @Deprecated("")
        const val VIDEO_START = "video_start"

        @Deprecated("")
        const val VIDEO_COMPLETE = "video_complete"

        @Deprecated("")
        const val PLAYBACK_TO_CAPTIONS = "playback_to_captions"

        @Deprecated("")
        const val VIDEO_LOAD = "video_load"
    }
}
