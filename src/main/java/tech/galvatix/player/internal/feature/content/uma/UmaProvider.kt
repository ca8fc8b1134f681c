/*
 * Resolves an UmaInputContent into playable content from the in-memory cache, from a finished
 * download, or through the interactor. On the interactor path, load stores the callback and config
 * and requests the option. onDataFetched then fills contents, adverts, tracks and appearance and
 * requests track info. onTrackInfoFetched reports success and, for live content, starts a periodic
 * streams job. A stream delivered by that job is held until a player error arrives, when
 * hasExoPlayerErrorBeenProcessed swaps it in and reports again, and errors and locks release the
 * job before notifying the callback.
 */
package tech.galvatix.player.internal.feature.content.uma

import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson

import java.nio.charset.Charset

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.caching.di.CacheModule
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.LangProviderCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.StreamsProviderCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.StreamsCallbackImpl
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.internal.feature.content.uma.model.Stream
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.model.UmaAppearance
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback
import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Provider of configurations for player.
 */
@Suppress("LongParameterList")
internal class UmaProvider(
    private val componentEventManager: ComponentEventManager,
    private val umaInteractor: UmaInteractorInput,
    private val visitor: UmaPlayerVisitorInput,
    private val gson: Gson,
) : Provider, UmaInteractorOutput, StreamsProviderCallback, LangProviderCallback, ExoPlayerErrorCallback {

    /**
     * Set by onLockFetched and reset to null on each interactor load, so callers read it after
     * onProviderDataFetched to tell a lock result from normal content.
     */
    var error: UserError? = null
    /**
     * Passed unchanged as trackIndex on each interactor load.
     */
    var langIndex: Int? = null
    private var contentList: UmaContentList? = null
    private var callback: Provider.ProviderLoadDataCallback? = null
    private var config: ProviderConfig? = null
    /**
     * Assigned only in the interactor branch of load and read by initJobs when starting the
     * streams job.
     */
    private lateinit var optionId: String
    var umaParams: UmaAdditionalContentParams? = null
    override var adverts: List<Advert>? = null
    override var audioTracks: List<AudioTrack>? = null
    override var stats: List<Stat>? = null
    /**
     * One instance reused across loads, and onDataFetched overwrites its colour and thumbnail each
     * time.
     */
    override val appearance = UmaAppearance()
    /**
     * Latest stream from the periodic job, held until hasExoPlayerErrorBeenProcessed consumes it.
     */
    private var stream: Stream? = null
    /**
     * When false, getOption is asked for cached data, because cached is passed as the negation of
     * this flag.
     */
    var updateProvider: Boolean = true
    var downloadTracker: VideoDownloadTracker? = null

    /**
     * Created on first use by initJobs and reused by every later initStreamsJob call.
     */
    private val streamsCallback: StreamsCallbackImpl by lazy { StreamsCallbackImpl(this) }

    init {
        // Registers this provider as the interactor's output, so option, track, lock, log level
        // and error results arrive in the overrides below.
        umaInteractor.setOutput(this)
        // If no downloader component is available, nothing is injected here, and load's download
        // branch is skipped while downloadTracker is null.
        DownloaderComponentHolder.get()?.inject(this)
    }

    private fun fetchContentFromCache(inputContent: UmaInputContent) {
        // The list ends up with one entry, or stays empty when the tracker or the download is
        // missing.
        contentList = UmaContentList().apply {
            downloadTracker?.getDownload(inputContent)?.toContent()?.let { add(it) }
        }
    }

    private fun Download.toContent(): Content? {
        // The request data holds JSON bytes, which are decoded with the platform default charset
        // and parsed into DownloadData to obtain the title.
        val json = String(request.data, Charset.defaultCharset())
        val name = gson.fromJson(json, DownloadData::class.java).name
        return DownloadContent(this, name)
    }

    private fun initJobs(content: Content) {
        // Only live content gets the refresh job, and non-live content schedules nothing.
        if (content.isLive) {
            umaInteractor.initStreamsJob(PERIOD, optionId, streamsCallback)
        }
    }

    override fun hasExoPlayerErrorBeenProcessed(): Boolean {
        val stream = this.stream
        var isProcessed = false
        // Returns true only when a fetched stream was waiting, in which case the content is
        // switched to that stream and the callback is notified again.
        if (stream != null) {
            isProcessed = true
            contentList?.changeContentToStream(stream)
            callback?.onProviderDataFetched(this)
        }
        // Cleared in both cases, so one stream answers at most one error.
        this.stream = null
        return isProcessed
    }

    override fun load(
        inputContent: InputContent,
        config: ProviderConfig,
        callback: Provider.ProviderLoadDataCallback,
    ) {
        require(inputContent is UmaInputContent) { "inputContent must implement UmaInputContent" }
        // Cached contents take priority over downloads. Both of these branches skip the interactor
        // and answer synchronously without storing this callback or config.
        if (CacheModule.cachedContents.any { it.id == inputContent.id }) {
            contentList = UmaContentList().apply {
                add(CacheModule.cachedContents.first { it.id == inputContent.id })
            }
            callback.onProviderDataFetched(this, config)
        } else if (downloadTracker?.isDownloaded(inputContent) == true) {
            fetchContentFromCache(inputContent)
            callback.onProviderDataFetched(this, config)
        } else {
            this.callback = callback
            this.config = config
            // Reset so that an earlier lock result does not carry over into this load.
            error = null
            optionId = inputContent.id
            umaInteractor.setProviderConfig(config)
            umaInteractor.getOption(
                optionId = optionId,
                trackIndex = langIndex,
                cached = updateProvider.not(),
            )
        }
    }

    override fun release() {
        umaInteractor.releaseStreamsJob()
    }

    override fun onDataFetched(
        contents: UmaContentList,
        params: DraftUmaAdditionalContentParams,
        stats: List<UmaStat>?,
        isPlayable: Boolean,
    ) {
        this.contentList = contents
        this.stats = stats
        this.adverts = params.adverts?.toList()
        this.audioTracks = params.audioTrack
        // content reads the first entry of the list just assigned, so an empty list reports a
        // fetch error instead of requesting track info.
        this.content?.let { content ->
            visitor.content = content
            visitor.viewerId = params.viewerId
            appearance.skinColor = params.color
            appearance.thumbnailImageUrl = params.thumbnailImageUrl
            umaInteractor.getTrackInfo(content.id, params, isPlayable)
        } ?: onFetchError(UmaErrorType(0, 3))
    }

    override fun onFetchError(error: UmaErrorType) {
        // Stops the streams job before reporting, so no refresh job outlives the failure.
        release()
        callback?.onProviderDataFetchError(error)
    }

    override fun onLockFetched(error: UserError?) {
        release()
        this.error = error
        // Reported as success without the config, and the lock outcome is carried in error.
        callback?.onProviderDataFetched(this)
    }

    override fun onLogLevelFetched(logLevel: Int) {
        // Forwards the fetched log level to the components
        val bundle = EventBundle()
        bundle.put(EventBundleExtras.LOG_LEVEL, logLevel)
        componentEventManager.notify(ComponentEvents.ON_LOG_LEVEL_FETCHED, bundle)
    }

    override fun onStreamsFetched(stream: Stream) {
        this.stream = stream
    }

    override fun onTrackInfoFetched(trackInfo: TrackInfo?, params: DraftUmaAdditionalContentParams?) {
        // The params become null when the interactor passes none.
        umaParams = params?.let(UmaAdditionalContentParams::newInstance)
        contentList?.changeContentTitles(trackInfo)
        callback?.onProviderDataFetched(this, config)
        // The streams job starts only after the callback has been notified, and only when there is
        // content.
        content?.let(::initJobs)
    }

    override val content: Content?
        get() = contentList?.firstOrNull()

    /**
     * Empty when nothing has been loaded.
     */
    fun getContents(): List<Content> = contentList?.list ?: emptyList()

    override fun getQualityName(quality: Quality): String? = null

    override fun onLangFetched(lang: List<AudioTrack>) {
        // Replaces any tracks that were set by onDataFetched.
        audioTracks = lang
    }


    companion object {
        /**
         * 1000L * 60 * 5 gives 300000, which is five minutes when read as milliseconds.
         */
        private const val PERIOD = 1000L * 60 * 5
    }
}
