/*
 * Turns player events into statistics calls, driven by the stat descriptors from the options
 * response. onTrackinfoOptionsFinish fills the shared stats list, builds a per-second schedule and
 * subscribes heartbeat and watch-time streams. onProgressChanged then drives most sends once per
 * playback second. Other listener callbacks fire named events through onEventType. Legacy stats go
 * out as PixelRequests through the network executor; API stats go to the analytics sender.
 * onStopCurrentVideo clears this per-video state, so a new options load starts from empty.
 */
package ru.renritec.rutubeplayer.player.stats

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.log.events.player.RtLogViewportModeEvent
import ru.renritec.rutubeapi.network.request.options.RtAdType
import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse
import ru.renritec.rutubeapi.network.request.options.stat.BaseRtOptionsStat
import ru.renritec.rutubeapi.network.request.options.stat.RtOptionsApiStat
import ru.renritec.rutubeapi.network.request.options.stat.RtOptionsStat
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse
import ru.renritec.rutubeapi.network.vast.PixelRequest
import ru.renritec.rutubeapi.network.vast.VastRequester
import ru.renritec.rutubeplayer.model.RtVideoQuality
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.model.ads.RtAd
import ru.renritec.rutubeplayer.player.RtBufferingReason
import ru.renritec.rutubeplayer.player.controller.IPlayerEmptyListener
import ru.renritec.rutubeplayer.player.controller.helper.IParametrizedTemplateFiller
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

/**
 * Менеджер, который принимает события от плеера и шлет пиксели полученные ранее с trackinfo
 * */
class RtStatsManager(
    private val networkExecutor: RtNetworkExecutor,
    private val playerStatsAnalyticsSender: IPlayerStatsAnalyticsSender?
) : IPlayerEmptyListener() {
    /**
     * Fills URL and body templates; while it is null, sendLegacyOptionStatAnalytics sends nothing.
     */
    var urlTemplateHandler: IParametrizedTemplateFiller? = null

    /**
     * Legacy pixel URLs taken from the options response and sent from onProgressChanged.
     */
    private var viewsHistory: String? = null
    private var yast: String? = null
    private var yastLiveOnline: String? = null
    /**
     * Makes yast go out once per video; it is reset on end and on stop.
     */
    private var yastCalled: Boolean = false
    /**
     * Starts at -1 so that second 0 counts as a new second in onProgressChanged.
     */
    private var lastProgressSecond = -1
    private var lastViewport: RtLogViewportModeEvent.RtLogViewportMode? = null
    /**
     * Counts playing seconds since the last viewsHistory send.
     */
    private var secondsGoneForYast = 0
    /**
     * Counts playing seconds since the last yastLiveOnline send; 0 also means a send is due.
     */
    private var secondsGoneForYastOnline = 0
    /**
     * Whole seconds, used for the quartile ranges and to cap the schedule.
     */
    private var videoDurationSecs: Int = 0
    // Таблица с пикселями, которые надо еще проиграть
    private val schedule = mutableMapOf<Int, MutableList<ScheduleItem>>()
    /**
     * Stats for the current video, filled in onTrackinfoOptionsFinish and emptied in
     * onStopCurrentVideo.
     */
    private val stats = mutableListOf<BaseRtOptionsStat>()

    /**
     * Disposables from startInterval, disposed on stop.
     */
    private val heartbeatsSubscription = mutableListOf<Disposable>()
    private val watchTimeSubscription = mutableListOf<Disposable>()

    /**
     * Each carries the current second, but only while playWhenReady.
     */
    private val hearteatSubject = PublishSubject.create<Int>()
    private val watchTimeSubject = PublishSubject.create<Int>()

    /**
     * Picks every stat named after the event that still has calls left and sends it. The current
     * second goes to onCalled.
     */
    private fun onEventType(eventType: StatsEvent) {
        val calledNow = stats.filter {
            val isNameWeNeed = it.name == eventType.name
            // EXACTLY with count 3 passes while calledCount is 0, 1 or 2. EXACTLY_OR_INDEFINITE
            // treats count 0 as unlimited. A null count there gives calledCount < 0, which never
            // passes.
            val calledEnough = when (eventType.countMode) {
                CountMode.SINGLE_CALL -> it.calledCount == 0
                CountMode.EXACTLY -> it.calledCount < (it.count ?: 0)
                CountMode.EXACTLY_OR_INDEFINITE -> if (it.count != 0) it.calledCount < (it.count ?: 0) else true
            }
            // Start and delay are checked only for events that set startDelayMatters. Example:
            // lastCalledSecond 10 and delay 5 allow another call from second 15 on.
            val startDelaysMatters = !eventType.startDelayMatters || lastProgressSecond >= (it.start?.toInt() ?: 0)
            val delaysMatters = !eventType.startDelayMatters || ((it.lastCalledSecond + (it.delay?.toInt() ?: 0)) <= lastProgressSecond)
            isNameWeNeed && calledEnough && delaysMatters && startDelaysMatters
        }
        calledNow.forEach {
            it.onCalled(lastProgressSecond)
            sendOptionStatAnalytics(it)
        }

    }

    /**
     * Sends nothing when there is no template, no handler, or the filled URL is null. The optional
     * params go only into the URL; the body is filled without them.
     */
    private fun sendLegacyOptionStatAnalytics(urlTemplate: String?, method: String, body: String?, params: HashMap<String, String>? = null) {
        val url = urlTemplate?.let { urlTemplateHandler?.fillParameters(it, params) }
        if (url == null || urlTemplateHandler == null) {
            return
        }
        val filledBody = body?.let { urlTemplateHandler?.fillParameters(it) }
        networkExecutor.execute(PixelRequest(url, method, filledBody))
    }

    /**
     * Chooses the transport by stat subtype; any other subtype is ignored.
     */
    private fun sendOptionStatAnalytics(stat: BaseRtOptionsStat, params: HashMap<String, String>? = null) {
        when (stat) {
            is RtOptionsStat  -> sendLegacyOptionStatAnalytics(stat.url_template, stat.method, stat.body, params)
            is RtOptionsApiStat -> sendPlayerStatsEvent(stat)
        }
    }

    /**
     * Returns early when the public name, the body or the sender is missing. Otherwise it parses
     * the filled body as a string map and calls the sender.
     */
    private fun sendPlayerStatsEvent(stat: RtOptionsApiStat) {
        stat.publicName ?: return
        val rawBody = stat.body ?: return
        val sender = playerStatsAnalyticsSender ?: return
        val filledBody = urlTemplateHandler?.fillParameters(rawBody)
        val parametersMap: Map<String, String> =
            Gson().fromJson<Map<String, String>>(filledBody, object : TypeToken<Map<String, String>>() {}.type)
        sender.sendEvent()
    }

    /**
     * Gives each stat with this name and a delay of at least 1 its own tick counter on the
     * subject. The local stats list hides the field of the same name.
     */
    private fun startInterval(eventType: String, subject: PublishSubject<Int>, subsList: MutableList<Disposable>) {
        val stats = stats.filter { it.name == eventType }
        val subscriptions = stats.mapNotNull {
            val counter = AtomicInteger()
            val delay = it.delay
            if (delay != null && delay >= 1f) {
                // Считаем тики прогресса и пропускаем каждый delay-й
                var stream = subject
                    .map { counter.incrementAndGet() }
                    .filter { calls -> calls % delay.toInt() == 0 }

                // A positive count limits the number of sends. With delay 10 and count 2, sends
                // happen on ticks 10 and 20, then the stream completes.
                it.count?.takeIf { count -> count > 0 }?.let {  count -> stream = stream.take(count.toLong())  }
                stream.subscribe { _ ->
                    sendOptionStatAnalytics(it)
                }
            }
            else {
                null
            }
        }

        subsList.addAll(subscriptions)
    }

    /**
     * The regex matches the whole name, ignoring case: for a PREROLL ad, both "adreceive" and
     * "adreceivePreroll" match.
     */
    override fun onAdRequestFinished(info: AdPlayingInfo, stats: VastRequester.VastReqStats) {
        val currentAd = info.adToShow
        currentAd?.type?.let { type ->
            val currentAdStat = this.stats.filter {
                val name = it.name!!
                Regex(StatsEvent.adreceive.name + "(" + type.name + ")?$", RegexOption.IGNORE_CASE).matches(name)
            }
            currentAdStat.forEach { statItem ->
                sendOptionStatAnalytics(statItem)
            }
        }
    }

    /**
     * Any stat whose name starts with adsend fires for every ad, with the ad format passed as a
     * URL parameter.
     */
    override fun onAdStartLoading(ad: RtAd) {
        val adSendStats = stats.filter {
            val name = it.name!!
            name.startsWith(StatsEvent.adsend.name, ignoreCase = true)
        }
        adSendStats.forEach {
            val format = getAdFormatString(ad.type)
            sendOptionStatAnalytics(it, hashMapOf(FORMAT_PARAMETER to format))
        }
    }

    override fun onPlayerStateEnded(positionMs: Long, durationMs: Long) {
        onEventType(StatsEvent.statend)
        yastCalled = false
    }

    override fun onProgressChanged(playbackInfo: VideoPlaybackInfo) {
        // Truncates to whole seconds: 1999 ms gives 1. Everything below runs only when the second
        // changes.
        val seconds = (playbackInfo.positionMs / 1000).toInt()
        if (seconds != lastProgressSecond) {
            lastProgressSecond = seconds
            if (playbackInfo.playWhenReady) {
                if (!yastCalled) {
                    yastCalled = true
                    sendLegacyOptionStatAnalytics(yast, METHOD.GET.name, null)
                }

                // The counter starts at 0, so the first playing second sends. After that a send
                // happens every 300 playing seconds.
                if (secondsGoneForYastOnline >= YAST_ONLINE_RATE_SEC || secondsGoneForYastOnline == 0) {
                    secondsGoneForYastOnline = 0
                    sendLegacyOptionStatAnalytics(yastLiveOnline, METHOD.GET.name, null)
                }
                secondsGoneForYastOnline++

                if (secondsGoneForYast >= VIEWS_HISTORY_RATE_SEC) {
                    secondsGoneForYast = 0
                    sendLegacyOptionStatAnalytics(viewsHistory, METHOD.GET.name, null)
                }
                secondsGoneForYast++
                hearteatSubject.onNext(seconds)
                watchTimeSubject.onNext(seconds)
            }

            // Scheduled items fire whether or not playback is running. setCalled keeps a revisited
            // second, for example after a seek, from firing them again.
            schedule[seconds]?.filter { !it.isCalled }?.forEach {
                it.setCalled()
                sendOptionStatAnalytics(it.stat)
            }

            // Ranges share their end points, and the first match wins. For 100 s, seconds 25–50
            // are the first quartile, 51–75 the middle and 76–100 the third quartile.
            if (((videoDurationSecs / 4)..(videoDurationSecs / 2)).contains(seconds)) {
                onEventType(StatsEvent.statfirstQuartile)
            } else if (((videoDurationSecs / 2)..(videoDurationSecs * 3 / 4)).contains(seconds)) {
                onEventType(StatsEvent.statmiddle)
            } else if (((videoDurationSecs * 3 / 4)..videoDurationSecs).contains(seconds)) {
                onEventType(StatsEvent.statthirdQuartile)
            }
        }
    }

    /**
     * Uses the same name match as onAdRequestFinished and adds the ad format as a parameter.
     */
    override fun onStartPlayingAd(info: AdPlayingInfo) {
        val currentAd = info.adToShow
        currentAd?.type?.let { type ->
            val currentAdStat = this.stats.filter {
                val name = it.name!!
                Regex(StatsEvent.adstart.name + "(" + type.name + ")?$", RegexOption.IGNORE_CASE).matches(name)
            }
            currentAdStat.forEach { statItem ->
                val params = info.adToShow?.let {
                    hashMapOf(FORMAT_PARAMETER to getAdFormatString(it.type))
                }
                sendOptionStatAnalytics(statItem, params)
            }
        }
    }

    /**
     * Disposes the interval streams and drops stats and schedule, so a later options load does not
     * add to old entries.
     */
    override fun onStopCurrentVideo(playbackInfo: VideoPlaybackInfo) {
        heartbeatsSubscription.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        heartbeatsSubscription.clear()
        watchTimeSubscription.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }

        }
        watchTimeSubscription.clear()
        stats.clear()
        schedule.clear()
        secondsGoneForYast = 0
        yastCalled = false
    }

    /**
     * Acts only when both responses report success. The duration arrives in milliseconds: 125000
     * becomes 125.
     */
    override fun onTrackinfoOptionsFinish(options: RtOptionsResponse?, trackinfo: RtPlayTrackinfoResponse?) {
        options?.takeIf { trackinfo?.isSuccess() == true && it.isSuccess() }?.run {
            videoDurationSecs = (trackinfo!!.duration?.toInt() ?: 0) / 1000
            // Legacy stats are kept only when they have a name and a URL template. API stats are
            // converted without filtering.
            stats.addAll(options.stat?.filter {
                it.name != null && it.url_template != null
            }.orEmpty())
            stats.addAll(options.stat_api?.map {
                RtOptionsApiStat.convertFromDto(it)
            }.orEmpty())
            viewsHistory = views_history
            this@RtStatsManager.yast = options.yast
            yastLiveOnline = options.yast_live_online

            // Expands statevent stats into a per-second schedule. Start 5, delay 10, count 3 on a
            // 100 s video gives end min(100, 35) = 35, so times 5, 15 and 25. Count 0 uses end
            // 101, so every tenth second from 5 to 95 is scheduled.
            if (videoDurationSecs != 0) {
                stats.filter { it.name == StatsEvent.statevent.name }.filter {
                    val delay = it.delay
                    it.start != null && delay != null && delay >= 1f && it.count != null
                }.forEach { stat ->
                    val count = stat.count
                    val logStart = stat.start!!.toInt()
                    val logDelay = stat.delay!!.toInt()
                    val logCount = if (count != 0) minOf(videoDurationSecs, (logStart + stat.count!! * logDelay)) else videoDurationSecs + 1

                    for (time in (logStart until logCount).step(logDelay)) {
                        val scheduleItem = ScheduleItem(stat)
                        schedule.getOrPut(time) { mutableListOf() }.add(scheduleItem)
                    }
                }
            }

            // Fires statload once the stats exist, then starts the interval streams that read
            // them.
            onEventType(StatsEvent.statload)
            startInterval(StatsEvent.heartbeat.name, hearteatSubject, heartbeatsSubscription)
            startInterval(StatsEvent.watchtime.name, watchTimeSubject, watchTimeSubscription)
        }
    }

    override fun onViewportChanged(viewport: RtLogViewportModeEvent.RtLogViewportMode) {
        // Only DEFAULT↔FULLSCREEN switches fire events. The first call, with no previous viewport,
        // only records the mode.
        if (lastViewport == RtLogViewportModeEvent.RtLogViewportMode.DEFAULT && viewport == RtLogViewportModeEvent.RtLogViewportMode.FULLSCREEN) {
            onEventType(StatsEvent.statfullscreen)
        }
        if (lastViewport == RtLogViewportModeEvent.RtLogViewportMode.FULLSCREEN && viewport == RtLogViewportModeEvent.RtLogViewportMode.DEFAULT) {
            onEventType(StatsEvent.statexitFullscreen)
        }

        lastViewport = viewport
    }

    /**
     * Types other than the three roll positions get an empty format.
     */
    private fun getAdFormatString(adType: RtAdType) = when (adType) {
        RtAdType.PREROLL -> "preroll"
        RtAdType.POSTROLL -> "postroll"
        RtAdType.MIDROLL -> "midroll"
        else -> ""
    }

    override fun onChromeCastStartPlaing() {
        onEventType(StatsEvent.statchromecast)
    }

    override fun onPlayButtonClick(isPaused: Boolean, currentPlayInfo: VideoPlaybackInfo) {
        // isPaused picks between the pause event and the resume event.
        onEventType(if (isPaused) StatsEvent.statpause else StatsEvent.statresume)
    }

    override fun onPlayerStateReadyForPlay(playbackInfo: VideoPlaybackInfo, bufferingReason: RtBufferingReason, selectedQuality: RtVideoQuality) {}

    /**
     * Every timeline change fires statstart; its count mode decides whether repeats go out.
     */
    override fun onTimelineChaged(position: Long, lastPeriodIndex: Int, lastMediaPeriodWindowIndexes: MutableList<Int>?, selectedAudioLang: String?, selectedTextLang: String?) {
        onEventType(StatsEvent.statstart)
    }

    companion object {
        private const val FORMAT_PARAMETER = "format"
        private const val YAST_ONLINE_RATE_SEC = 300
        private const val VIEWS_HISTORY_RATE_SEC = 10
    }
}
