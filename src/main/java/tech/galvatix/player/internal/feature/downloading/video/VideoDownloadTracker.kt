/*
 * Tracks media downloads in an in-memory map keyed by request id, kept in step with ExoPlayer's
 * DownloadManager, and forwards state, progress, errors and size results to registered
 * UmaDownloadListener instances. A start request enters through toggleDownload and is routed by
 * content type. UMA input is first resolved through UmaDownloadProvider into DRM content. DRM
 * content goes through StartDownloadHelper, which calls back into addDownload, and addDownload
 * picks a stop reason from the network type and the queue position. ConnectManager network
 * callbacks stop or resume downloads, and a main-looper handler re-reports active downloads every
 * second while any listener is registered.
 */
package tech.galvatix.player.internal.feature.downloading.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.ArrayMap
import com.google.android.exoplayer2.database.DatabaseIOException
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.internal.feature.downloading.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.internal.feature.downloading.model.QueueInfo
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.DownloadParams
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.GetSizeHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.LicenseDownloadHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.StartDownloadHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.StartDownloadListener
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

/**
 * Receives manager and network callbacks and shares the downloads map, the listener set and the
 * last-progress map between every public entry point.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class VideoDownloadTracker(private val gson: Gson,
                                    private val context: Context,
                                    private val downloadFolder: File,
                                    private val connectManager: ConnectManager,
                                    private val downloadManager: DownloadManager,
                                    private val umaInteractor: UmaInteractorInput,
                                    private val dataSourceFactory: DataSource.Factory,
                                    private val videoDownloadMapper: VideoDownloadMapper,
                                    private val licenseDownloadHelper: LicenseDownloadHelper,
) : ConnectManager.WifiChangeListener, StartDownloadListener {

    /**
     * When false, addDownload queues new downloads with stop reason 3 on non-Wi-Fi/Ethernet
     * networks, and onNetworkConnectChanged stops running ones there.
     */
    var allowWan = false
    /**
     * Starts one above FOREGROUND_NOTIFICATION_ID.
     */
    var endStateNotifyId = FOREGROUND_NOTIFICATION_ID + 1
    var notifyIdsMap = ConcurrentHashMap<String, Int>()
    /**
     * Keyed by DownloadRequest.id. It is filled from the download index at construction and
     * updated on every manager change, so lookups here never query the database.
     */
    val downloads = ArrayMap<String, Download>()
    /**
     * Bound to the main looper, so the periodic progress task always runs on the main thread.
     */
    private val stateHandler = Handler(context.mainLooper)

    private val downloadManagerListener = object : DownloadManager.Listener {
        override fun onIdle(downloadManager: DownloadManager) {
        }

        override fun onRequirementsStateChanged(downloadManager: DownloadManager,
                                                requirements: Requirements,
                                                notMetRequirements: Int
        ) {
        }

        override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
        }

        override fun onInitialized(downloadManager: DownloadManager) {
        }

        override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
        }

        // Central sink for DownloadManager changes: it refreshes the map, builds a DownloadInfo
        // and pushes it to all listeners.
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            // Restarting downloads are ignored entirely, so the map keeps the previous snapshot
            // until the next state arrives.
            if (download.state == Download.STATE_RESTARTING) {
                return
            }
            downloads[download.request.id] = download
            // At 0% the manager's numbers may be momentarily reset, so getProgress may substitute
            // the last recorded progress. In this branch the stored last progress is not
            // overwritten.
            val downloadInfo = if (download.percentDownloaded.toInt() == 0) {
                val downloadProgress = getProgress(download)
                videoDownloadMapper.getDownloadInfo(download,
                    connectManager.getConnectType(),
                    downloadProgress.percentDownloaded,
                    downloadProgress.bytesDownloaded)
            } else {
                // Only non-zero progress is remembered, which is what later lets getProgress fall
                // back to it.
                updateLastProgress(download)
                videoDownloadMapper.getDownloadInfo(download, connectManager.getConnectType())
            }
            // A freshly queued download with no stop reason is not reported while nothing is
            // downloading yet, so listeners see no queued event before it actually starts.
            if (downloadInfo.state == Download.STATE_QUEUED && downloadInfo.stopReason == Download.STOP_REASON_NONE && !getHasActiveDownloads()) {
                return
            }
            notifyDownloadListener(downloadInfo)
            // Restarts the one-second polling so listeners keep receiving progress after this
            // change.
            runUpdateActiveDownloadsTask()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            // Only the map is updated; the last recorded progress for the id stays in
            // lastDownloadProgresses.
            downloads.remove(download.request.id)
        }
    }

    /**
     * Lazy, so GetSizeHelper callbacks share one adapter that fans size results out to every
     * current listener.
     */
    private val contentSizeListener: UmaDownloadListener by lazy {
        object : UmaDownloadListener {
            override fun onDownloadSizeFetched(downloadableContent: DownloadableContent,
                                               qualitySizes: List<QualitySize>?
            ) {
                for (dListener in dListeners) {
                    dListener.onDownloadSizeFetched(downloadableContent, qualitySizes)
                }
            }
        }
    }

    /**
     * Copy-on-write, so listeners may add or remove themselves while a notification loop is
     * iterating.
     */
    private val dListeners = CopyOnWriteArraySet<UmaDownloadListener>()
    /**
     * Last non-zero progress per request id, used by getProgress when a download briefly reports
     * 0%.
     */
    private val lastDownloadProgresses = ArrayMap<String, DownloadProgress>()

    /**
     * The listeners are registered before loadDownloads fills the map, so changes from the manager
     * after construction are not missed.
     */
    init {
        downloadManager.addListener(downloadManagerListener)
        connectManager.addListener(this)
        loadDownloads()
    }

    /**
     * Chooses the stop reason before handing the request to the service. For example, on mobile
     * data with allowWan false the result is 3; on Wi-Fi with queueIndex 2, or with another
     * download already running, it is 1; on Wi-Fi at queueIndex 0 with nothing running it is null.
     */
    private fun addDownload(downloadRequest: DownloadRequest, queueIndex: Int) {
        val activeDownload = downloads.values.firstOrNull { it.state == Download.STATE_DOWNLOADING }
        val stopReason: Int? = if (!allowWan && !connectManager.isWifiOrEthernet()) {
            // current network is not allowed for downloading
            3
        } else if (queueIndex > 0 || activeDownload != null) {
            // waits in the queue
            1
        } else {
            null
        }
        context.addDownload(
            downloadRequest,
            stopReason
        )
    }

    /**
     * Начинает скачивание контента, если оно ещё не было начато,
     * либо обновляет лицензию уже скачанного контента
     */
    fun toggleDownload(content: DownloadableContent, downloadRequest: UmaDownloadRequest, queueIndex: Int) {
        // Stored statically on the service before any branch, so even an ignored request replaces
        // the notification settings.
        VideoDownloadService.userNotification = downloadRequest.notification
        val download = getDownload(content)
        val downloadInfo = download?.request?.id?.let { getDownloadInfo(id = it) }
        // True only when a licenseFoulDate exists and lies after the current time; a missing date
        // counts as false.
        val isLicenseFoulDate = downloadInfo?.licenseFoulDate?.let { it > System.currentTimeMillis() } == true
        // Branches are checked in order. A completed DRM download whose date is not in the future
        // gets its license refreshed. A completed UMA download is started again through the
        // provider. Any other completed download is left alone. An unfinished download is
        // re-added, and unknown content starts fresh.
        when {
            download?.state == Download.STATE_COMPLETED
                    && content is DownloadableDrmContent
                    && !isLicenseFoulDate
            -> updateLicense(content, download)
            download?.state == Download.STATE_COMPLETED
                    && content is UmaInputContent
                    && !isLicenseFoulDate
            -> downloadContent(downloadRequest, queueIndex, content)
            download?.state == Download.STATE_COMPLETED
            -> Unit
            download != null -> addDownload(download.request, queueIndex)
            else -> downloadContent(downloadRequest, queueIndex, content)
        }
    }

    /**
     * Начать скачивание
     */
    private fun downloadByExo(videoDownloadableContent: DownloadableDrmContent, downloadRequest: UmaDownloadRequest, queueIndex: Int) {
        // Unsupported content is reported as failed with reason 7 and never reaches
        // StartDownloadHelper.
        if (videoDownloadableContent.isContentSupported()) {
            val licenseInfo = licenseDownloadHelper.getLicense(videoDownloadableContent)
            if (licenseInfo == null) {
                onLicenseLoadError(videoDownloadableContent)
            }
            // A new helper is created per request. It receives this tracker as its
            // StartDownloadListener and gets addDownload as the callback, so queue and network
            // rules still apply.
            StartDownloadHelper(context, dataSourceFactory, this, gson = gson).load(DownloadParams.Builder()
                .setVideoDownloadableContent(videoDownloadableContent)
                .setQualityType(downloadRequest.qualityType)
                .setQueueInfo(QueueInfo(downloadRequest.queueId, queueIndex))
                .setThumbUrl(downloadRequest.thumbUrl)
                .setData(downloadRequest.data)
                .setAddDownload { request, index -> addDownload(request, index) }
                .setLicenseInfo(licenseInfo)
                .build())
        } else {
            notifyContentNotSupported(videoDownloadableContent)
        }
    }

    private fun downloadUma(umaInputContent: UmaInputContent, umaDownloadRequest: UmaDownloadRequest, queueIndex: Int) {
        // Falls back to the default provider config when the content carries none; the config is
        // set on the shared interactor before the provider is built.
        val config = umaInputContent.providerConfig ?: ProviderConfig.default()
        umaInteractor.setProviderConfig(config)
        val umaDownloadProvider = UmaDownloadProvider(umaInteractor)
        umaDownloadProvider.load(umaInputContent, { umaDownloadableContents, thumbUrl ->
            var content: Content? = null
            // Consumes the list until the first DrmContent, which is fed back into toggleDownload
            // with the resolved thumbnail, ending the callback. Non-DRM items are only remembered,
            // and the last one seen is reported.
            while (umaDownloadableContents.size > 0) {
                umaDownloadableContents.poll()?.let {
                    if (it is DrmContent) {
                        umaDownloadRequest.thumbUrl = thumbUrl
                        toggleDownload(it, umaDownloadRequest, queueIndex)
                        return@load
                    }
                    content = it
                }
            }
            content?.let {
                notifyOnlyDrmAndUmaError(downloadableContent = it)
                return@load
            }
            // Reached only when the list was empty; the content is then reported as failed through
            // onUmaProviderError.
            UmaErrorType(0, 1).toUserError()
            onUmaProviderError(umaInputContent)
        }, {
            onUmaProviderError(umaInputContent)
        })
    }

    @Throws(DatabaseIOException::class)
    fun updateDownloadData(id: String, data: ByteArray) {
        // Silently does nothing for an unknown id or when the mapper returns no updated download.
        val download = downloads.values.firstOrNull { it.request.id == id } ?: return
        val download1 = videoDownloadMapper.getUpdatedDownload(download, data)
        if (download1 != null) {
            updateDownload(download1)
        }
    }

    /**
     * Удалить скачанный контент.
     */
    fun delete(content: DownloadableDrmContent) {
        // Looks the map up with the content URI's string form as the key, and returns without
        // action if no entry matches.
        val download = downloads[content.uri.toString()] ?: return
        val downloadId = download.request?.id ?: return
        context.deleteDownload(downloadId)
    }

    fun delete(content: UmaInputContent) {
        delete(id = content.id)
    }

    /**
     * Searches the values by request id rather than using the map key.
     */
    fun delete(id: String) {
        val download = downloads.values.firstOrNull { it.request.id == id } ?: return
        val downloadId1 = download.request?.id ?: return
        context.deleteDownload(downloadId1)
    }

    /**
     * Удаляет все скачанные видео.
     */
    fun deleteDownloads() {
        // The map is emptied right away instead of waiting for manager removal callbacks.
        context.deleteDownloads()
        downloads.values.clear()
    }

    /**
     * Начинает возобновлять скачивание
     *
     * @param id - id задания, которое возобновить
     */
    fun resume(id: String) {
        // Completed downloads are excluded. The request is re-added at queue index 0, so it starts
        // at once unless the network rule or a running download assigns a stop reason.
        val download = downloads.values.firstOrNull { it.request.id == id && it.state != Download.STATE_COMPLETED } ?: return
        download.request?.let { addDownload(it, 0) }
    }

    /**
     * Останавливает скачивание
     *
     * @param id - id задания, которое остановить
     */
    fun stop(id: String): Boolean {
        // Only a download currently in the downloading state can be stopped; it is stopped with
        // reason 2.
        val activeDownload = downloads.values.firstOrNull { it.state == Download.STATE_DOWNLOADING && it.request.id == id }
        return if (activeDownload == null) {
            false
        } else {
            context.stopDownload(id, 2)
            true
        }
    }

    /** Проверяет, скачан ли контент
     *
     * @param content - Контент
     * @return true если контент скачан, иначе false
     */
    fun isDownloaded(content: DownloadableDrmContent): Boolean {
        val download = findDownloadByUri(content.uri)
        // Requires exactly 100 percent; a failed download never counts even if its percentage
        // reached 100.
        return download != null && download.state != Download.STATE_FAILED && download.percentDownloaded == PERCENT_FULL_DOWNLOAD
    }

    fun isDownloaded(content: UmaInputContent): Boolean {
        val download = downloads.values.firstOrNull { it.request.id == content.id }
        return download != null && download.state != Download.STATE_FAILED && download.percentDownloaded == PERCENT_FULL_DOWNLOAD
    }

    fun getDownload(umaInputContent: UmaInputContent): Download? =
        downloads.values.firstOrNull { it.request.id == umaInputContent.id }

    /**
     * UMA input is looked up by map key, while DRM content is matched by id or URI via the private
     * overload.
     */
    private fun getDownload(content: DownloadableContent): Download? = when (content) {
        is UmaInputContent -> downloads[content.id]
        is DownloadableDrmContent -> getDownload(content)
        else -> null
    }

    private fun getDownload(content: DownloadableDrmContent): Download? = downloads.values.firstOrNull {
        // Either a matching id or an equal URI counts as a match, so the same media added under
        // another id is still found.
        it.request.id == content.id || it.request.uri.isEquals(content.uri)
    }

    fun getDownloadInfo(id: String): DownloadInfo? {
        val download = downloads.values.firstOrNull { it.request.id == id } ?: return null
        return videoDownloadMapper.getDownloadInfo(download, connectManager.getConnectType())
    }

    fun getDownloadInfo(uri: Uri): DownloadInfo? {
        val download = downloads[uri.toString()] ?: return null
        return videoDownloadMapper.getDownloadInfo(download, connectManager.getConnectType())
    }

    /**
     * Reads the connection type once and uses it for every entry.
     */
    fun getAllDownloadsInfo(): List<DownloadInfo> {
        val connectType = connectManager.getConnectType()
        return downloads.values.map { videoDownloadMapper.getDownloadInfo(it, connectType) }
    }

    private fun findDownloadByUri(uri: Uri): Download? = downloads.values.firstOrNull { it.request.uri.isEquals(uri) }

    /**
     * Возвращает данные об задании для скачивания видео.
     *
     * @param uri - Ссылка
     * @return [DownloadRequest] - Задание для скачивания, если оно было найдено и скачано полностью, иначе null.
     */
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = findDownloadByUri(uri) ?: return null
        // Returns the request only for a complete, non-failed download, so partial or failed
        // entries yield null.
        if (download.state != Download.STATE_FAILED && download.percentDownloaded == PERCENT_FULL_DOWNLOAD) {
            return download.request
        }
        return null
    }

    /**
     * Подключает слушатель, который будет вызываться когда загрузчик загрузит следующий кусок видео.
     *
     * @param listener - слушатель
     */
    fun addListener(listener: UmaDownloadListener) {
        dListeners.add(listener)
        // Registering a listener restarts progress polling, so a new listener gets active progress
        // within a second.
        runUpdateActiveDownloadsTask()
    }

    /**
     * Отключает слушатель
     *
     * @param listener - слушатель
     */
    fun removeListener(listener: UmaDownloadListener) {
        dListeners.remove(listener)
        // Polling stops only when the last listener is gone.
        if (dListeners.isEmpty()) {
            stopUpdateActiveDownloadsTask()
        }
    }

    /**
     * A completed download answers from its stored byte count without any network request. Other
     * content is measured per type, and unknown types get a null size list.
     */
    fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        val downloadInfo = getDownloadInfo(id = content.id)
        if (downloadInfo?.state == Download.STATE_COMPLETED) {
            notifyContentSize(content, qualityType, downloadInfo.byteDownloaded)
            return
        }
        when (content) {
            is UmaInputContent -> {
                getUmaByteSize(content, qualityType)
            }
            is DownloadableDrmContent -> {
                getVideoByteSize(content, qualityType)
            }
            else -> {
                notifySizeFetchError(content)
            }
        }
    }

    private fun notifySizeFetchError(downloadableContent: DownloadableContent) {
        for (dListener in dListeners) {
            dListener.onDownloadSizeFetched(downloadableContent, null)
        }
    }

    private fun loadDownloads() {
        try {
            // The cursor is closed by use even when iteration throws. Entries are added or
            // overwritten, and ids no longer in the index stay in the map.
            downloadManager.downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads[download.request.id] = download
                    updateLastProgress(download)
                }
            }
        } catch (e: IOException) {
            // Query failures are only logged; the map keeps whatever it held before.
            Utils.printError(e, "Failed to query downloads")
        }
    }

    private fun notifyContentSize(downloadableContent: DownloadableContent, qualityType: Int?, byteSize: Long?) {
        // A missing quality type is reported as Int.MAX_VALUE; a null byteSize yields a null list,
        // the same signal notifySizeFetchError sends.
        val qualityId = qualityType ?: Int.MAX_VALUE
        val qualities = byteSize?.let { mutableListOf(QualitySize(qualityId, it)) }
        for (dListener in dListeners) {
            dListener.onDownloadSizeFetched(downloadableContent, qualities)
        }
    }

    /**
     * Uses the same provider setup as downloadUma, but only to measure size.
     */
    private fun getUmaByteSize(umaInputContent: UmaInputContent, qualityType: Int?) {
        val config = umaInputContent.providerConfig ?: ProviderConfig.default()
        umaInteractor.setProviderConfig(config)
        val umaDownloadProvider = UmaDownloadProvider(umaInteractor)
        umaDownloadProvider.load(
            umaInputContent,
            { umaDownloadableContents, _ ->
                onSuccessUmaContentsFetchedForGetSize(umaInputContent, umaDownloadableContents, qualityType)
            },
            {
                Utils.print("Ошибка получения ума контента ${it?.getTitle(context)}")
                notifySizeFetchError(umaInputContent)
            })
    }

    private fun onSuccessUmaContentsFetchedForGetSize(originContent: UmaInputContent,
                                                      umaDownloadableContents: UmaContentList,
                                                      qualityType: Int?
    ) {
        // Only the first resolved item is examined; if it is not DrmContent, the original UMA
        // content gets a size error.
        val content: Content? = umaDownloadableContents.poll()
        if (content is DrmContent) {
            getVideoByteSize(content, qualityType)
        } else {
            notifySizeFetchError(originContent)
        }
    }

    private fun getVideoByteSize(videoDownloadableContent: DownloadableDrmContent, qualityType: Int?) {
        val downloadParams = DownloadParams.Builder()
            .setVideoDownloadableContent(videoDownloadableContent)
            .setQualityType(qualityType)
            .setListener(contentSizeListener)
            .build()
        // The result arrives asynchronously through contentSizeListener.
        GetSizeHelper(context, dataSourceFactory).requestByteSize(downloadParams)
    }

    private fun updateLicense(videoDownloadableContent: DownloadableDrmContent, content: Download) {
        // Request data is parsed as JSON into DownloadData with the platform default charset.
        val data = gson.fromJson(String(content.request.data, Charset.defaultCharset()), DownloadData::class.java)
        val licenseInfo = licenseDownloadHelper.getLicense(videoDownloadableContent)
        if (licenseInfo != null) {
            // Only the license fields change; every other DownloadData field is copied.
            val newData = data.copy(license = licenseInfo.license, licenseFoulDate = licenseInfo.licenseFoulDate)
            val download = videoDownloadMapper.getDownloadWithNewDownloadData(content, newData)
            (downloadManager.downloadIndex as? DefaultDownloadIndex)?.putDownload(download)
            downloads[content.request.id] = download
            // Calls the manager listener directly so listeners receive the refreshed license state
            // the same way as any other change.
            downloadManagerListener.onDownloadChanged(downloadManager, download, null)
        } else {
            onLicenseLoadError(videoDownloadableContent)
        }
    }

    @Throws(DatabaseIOException::class)
    private fun updateDownload(download: Download) {
        (downloadManager.downloadIndex as? DefaultDownloadIndex)?.let {
            it.putDownload(download)
            loadDownloads()
        }
    }

    override fun onLicenseLoadError(downloadableDrmContent: DownloadableDrmContent) {
        // license request failed
        notifyError(downloadableDrmContent, 6)
    }

    override fun onUnexpectedError(downloadableContent: DownloadableDrmContent) {
        notifyError(downloadableContent, Download.FAILURE_REASON_UNKNOWN)
    }

    override fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent) {
        // unsupported download type
        notifyError(downloadableContent, 8)
    }

    private fun resumeStoppedDownloads() {
        // Picks only downloads stopped with reason 3, the reason addDownload and
        // onNetworkConnectChanged use for a disallowed network. Downloads stopped for other
        // reasons stay stopped.
        val stoppedDownloads = downloads.values.filter {
            it.state == Download.STATE_STOPPED && it.stopReason == 3
        }
        stoppedDownloads.forEach { context.addDownload(it.request) }
    }

    @SuppressWarnings("detekt:MagicNumber")
    private fun runUpdateActiveDownloadsTask() {
        // Clears every pending callback first, so at most one polling task is scheduled at any
        // time.
        stateHandler.removeCallbacksAndMessages(null)
        stateHandler.postDelayed({
            val activeDownloads = downloads.values.filter { it.state == Download.STATE_DOWNLOADING }
            // Uses the mapper overload without a connection type, unlike the other calls in this
            // class.
            activeDownloads.map { videoDownloadMapper.getDownloadInfo(it) }
                .forEach { notifyDownloadListener(it) }
            // Reschedules itself only while something is downloading and someone is listening;
            // otherwise polling ends until the next change or listener registration.
            if (activeDownloads.isNotEmpty() && dListeners.isNotEmpty()) {
                runUpdateActiveDownloadsTask()
            }
        }, 1000)
    }

    private fun stopUpdateActiveDownloadsTask() = stateHandler.removeCallbacksAndMessages(null)

    private fun getProgress(download: Download): DownloadProgress {
        val lastDownloadProgress = lastDownloadProgresses[download.request.id]
        var percentDownloaded: Float = download.percentDownloaded
        var bytesDownloaded: Long = download.bytesDownloaded
        // Falls back to the remembered progress when the download reports 0%. The exception is a
        // last progress of 100 on a download that is not completed: then the current zeros are
        // kept. For example, 0% with a remembered 40% gives 40%, while 0% with a remembered 100%
        // on a restarted download gives 0%.
        when {
            download.percentDownloaded == 0.0f && lastDownloadProgress?.percentDownloaded == PERCENT_FULL_DOWNLOAD && download.state != Download.STATE_COMPLETED -> {
                percentDownloaded = download.percentDownloaded
                bytesDownloaded = download.bytesDownloaded
            }
            download.percentDownloaded == 0.0f && lastDownloadProgress != null -> {
                percentDownloaded = lastDownloadProgress.percentDownloaded
                bytesDownloaded = lastDownloadProgress.bytesDownloaded
            }
        }
        return DownloadProgress().apply {
            this.percentDownloaded = percentDownloaded
            this.bytesDownloaded = bytesDownloaded
        }
    }

    private fun updateLastProgress(download: Download) {
        val downloadProgress = DownloadProgress().apply {
            bytesDownloaded = download.bytesDownloaded
            percentDownloaded = download.percentDownloaded
        }
        lastDownloadProgresses[download.request.id] = downloadProgress
    }

    /**
     * Builds DownloadInfo for every download only to test the state, so its cost grows with the
     * map size.
     */
    private fun getHasActiveDownloads() = getAllDownloadsInfo().any { it.state == Download.STATE_DOWNLOADING }

    @Suppress("NestedBlockDepth")
    private fun stopDownloads(reason: Int) {
        // Both downloading and queued entries are stopped with the given reason.
        downloads.values.filter { it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_QUEUED }.forEach {
            val downloadId = it.request.id
            context.stopDownload(downloadId, reason)
        }
    }

    override fun onNetworkConnectChanged(isWifiOrEthernet: Boolean) {
        // Reads the current connection from ConnectManager rather than the callback argument. On
        // Wi-Fi or Ethernet it resumes downloads stopped for the network; otherwise it stops them
        // unless allowWan is set.
        if (connectManager.isWifiOrEthernet()) {
            resumeStoppedDownloads()
        } else if (!allowWan) {
            stopDownloads(3)
        }
    }

    /**
     * Errors are reported as failed DownloadInfo built from the content itself, so they reach
     * listeners even without a map entry.
     */
    private fun notifyError(downloadableDrmContent: DownloadableDrmContent, failureReason: Int) {
        notifyDownloadListener(downloadableDrmContent.getDownloadInfo(
            state = Download.STATE_FAILED,
            failureReason = failureReason))
    }

    private fun notifyDownloadListener(downloadInfo: DownloadInfo) {
        dListeners.forEach { it.onDownloadChange(downloadInfo) }
    }

    private fun notifyContentNotSupported(videoDownloadableContent: DownloadableDrmContent) {
        // content is not supported
        notifyDownloadListener(videoDownloadableContent.getDownloadInfo(
            state = Download.STATE_FAILED,
            failureReason = 7))
    }

    /**
     * Used both for new content and for restarting completed UMA downloads; content that is
     * neither UMA input nor DRM is reported through the only-DRM-and-UMA error.
     */
    private fun downloadContent(downloadRequest: UmaDownloadRequest, queueIndex: Int, downloadableContent: DownloadableContent) {
        when (downloadableContent) {
            is UmaInputContent -> downloadUma(downloadableContent, downloadRequest, queueIndex)
            is DownloadableDrmContent -> downloadByExo(downloadableContent, downloadRequest, queueIndex)
            else -> notifyOnlyDrmAndUmaError(downloadableContent)
        }
    }

    private fun notifyOnlyDrmAndUmaError(downloadableContent: DownloadableContent) {
        notifyDownloadListener(downloadableContent.getDownloadInfoForOnlyDrmAndUmaError())
    }

    private fun onUmaProviderError(umaInputContent: UmaInputContent) {
        // Reports failed state without a failure reason, unlike notifyError.
        notifyDownloadListener(umaInputContent.getDownloadInfo(state = Download.STATE_FAILED))
    }

    companion object {
        /**
         * Compared with exact float equality, so only a value of exactly 100 counts as fully
         * downloaded.
         */
        private const val PERCENT_FULL_DOWNLOAD = 100f
    }
}
