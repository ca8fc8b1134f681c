package tech.galvatix.player.internal.feature.downloading.video.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.util.ArrayMap

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson

import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker
import tech.galvatix.player.internal.feature.downloading.video.addDownload
import tech.galvatix.player.internal.feature.downloading.video.stopDownload

/**
 * Download service for downloading videos.
 */
internal class VideoDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID",
    R.string.exo_download_notification_channel_name,
    0
) {
    companion object {
        /**
         * Notification to override default in application will be shown while the service is running.
         */
        var userNotification: Notification? = null

        /**
         * Specify the maximum number of re-download attempts.
         */
        private const val MAX_RE_DOWNLOAD_COUNT = 3

        /**
         * Delay before re-running the failed download.
         */
        private const val SINGLE_RE_DOWNLOAD_DELAY = 5000L

        /**
         * Job id for the [PlatformScheduler].
         */
        private const val JOB_ID = 1
    }

    /**
     * Download cache, released when the downloader component is reinitialized.
     */
    @Inject
    lateinit var cache: SimpleCache

    /**
     * Maps downloads to their download info.
     */
    @Inject
    lateinit var videoDownloadMapper: VideoDownloadMapper

    /**
     * Assists in saving and getting downloads.
     */
    @Inject
    lateinit var downloadTracker: VideoDownloadTracker

    /**
     * This module's copy of downloadManager.
     */
    @Inject
    lateinit var selfDownloadManager: DownloadManager

    /**
     * Reads the data stored with a download.
     */
    @Inject
    lateinit var gson: Gson


    private val handler by lazy { Handler(applicationContext.mainLooper) }

    /**
     *  Stores id of a failed download and its number of re-download attempts.
     */
    private val failedDownloadMap: ArrayMap<String?, Int?> by lazy {
        ArrayMap<String?, Int?>()
    }
    /**
     * A class that loads async images to store in a notification.
     */
    private var imageNotifyLoader: ImageNotifyLoader? = ImageNotifyLoader()

    /**
     * To build a notification.
     */
    private val umaNotificationHelper by lazy { UmaNotificationHelper(
        applicationContext,
        gson,
        videoDownloadMapper,
        "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
    ) }

    /**
     * Background notifications for completed and failed downloads.
     */
    private var defaultStateNotificationHelper: TerminalStateNotificationHelper? = null

    /**
     * Downloading component, builds the dependencies and injects them into this service.
     */
    private var downloaderComponent: DownloadComponent? = null

    /**
     * Injects [downloadManager] for this component if it doesn't already been done.
     */
    @Synchronized
    private fun injectDownloadManager() {
        // Injection happens once per service instance. If the holder is empty and reinitialisation
        // returns null, the non-null assertion throws.
        if (!this::selfDownloadManager.isInitialized) { // not initialized for current downloader component
            (DownloaderComponentHolder.get() ?: reinitDownloaderComponent())
                .also { it!!.inject(this) }
        }
    }

    /**
     * Ids never seeded in failedDownloadMap return false, so only failed downloads counted there
     * can be restarted.
     */
    private fun maxReDownloadFilter(download: Download): Boolean {
        val repeatsCount = failedDownloadMap[download.request.id]
        return if (repeatsCount != null) {
            repeatsCount < MAX_RE_DOWNLOAD_COUNT
        } else {
            false
        }
    }

    private fun reinitDownloaderComponent(): DownloadComponent? {
        // The old cache is released before a new component builds its own, since SimpleCache
        // allows one instance per folder.
        if (this::cache.isInitialized) {
            cache.release()
        }
        return DownloadComponent.init(
            baseContext,
            PlayerPreferencesImpl.newInstance(baseContext).downloadFolder
        ).also {
            downloaderComponent = it
            // The holder is only replaced when init succeeds, so a failed init leaves the previous
            // component in the holder.
            if (it != null) {
                DownloaderComponentHolder.set(it)
            }
        }
    }

    /**
     * Returns this module's [DownloadManager].
     * If no [userNotification] is set, registers a listener that shows
     * notifications for downloads in terminal states.
     */
    override fun getDownloadManager(): DownloadManager {
        // DownloadService asks for its manager from its own onCreate, before this class's onCreate
        // body injects, so injection must happen here too.
        injectDownloadManager()
        return selfDownloadManager.also {
            // Each call with no userNotification registers another helper. Setting
            // userNotification later does not remove an existing listener.
            if (userNotification == null) {
                defaultStateNotificationHelper = TerminalStateNotificationHelper(this, gson, umaNotificationHelper).also { helper ->
                    selfDownloadManager.addListener(helper)
                }
            }
        }
    }

    /**
     * Returns a [PlatformScheduler] on API 21 and above, otherwise null.
     */
    override fun getScheduler(): PlatformScheduler? {
        // PlatformScheduler relies on JobScheduler, which exists from API 21.
        return if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PlatformScheduler(this, JOB_ID)
        } else {
            null
        }
    }

    /**
     * Returns an [Notification] to be displayed while the service runs in the foreground.
     * If no user notification is passed, a notification will be created.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        @Requirements.RequirementFlags notMetRequirements: Int
    ): Notification {
        injectDownloadManager()
        // A userNotification replaces the built one, and then the downloads list is ignored.
        return userNotification ?: umaNotificationHelper.buildNotification(downloads)
    }

    override fun onCreate() {
        super.onCreate()
        injectDownloadManager()
    }

    /**
     * Clearing resources.
     */
    override fun onDestroy() {
        // userNotification lives in the companion, so clearing it affects every later service
        // instance until it is set again.
        userNotification = null
        defaultStateNotificationHelper = null

        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Receive information on which download needs to be cancelled.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "tech.galvatix.player.downloader.video.service.CANCEL_DOWNLOAD_ACTION") {
            val id = intent.getStringExtra("download_id")
            val download =  selfDownloadManager.currentDownloads.find {
                it.request.id == id
            }

            val contentId = download?.request?.id
            if (contentId != null) {
                // Stop reason 2 keeps a cancelled download out of both queue runners, which only
                // restart reason 1. Unknown ids are ignored.
                applicationContext.stopDownload(contentId, 2)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Starts the next stopped download of the queue with [queueId],
     * otherwise retries a failed download, otherwise starts the next
     * stopped download from the common queue.
     */
    private fun runDownloadFromQueue(queueId: String?) {
        injectDownloadManager()
        // The empty branch means nothing else runs once a download from this queue was started. A
        // null result (something is already downloading, or no stopped download matches) falls
        // through to retrying failed downloads, then to the common queue.
        if (runNextDownloadForQueueWithId(queueId) == Unit) // returns unit if download was started
        else if (runFailedDownloadsFromQueueWithId(queueId) == null) {
            runNextDownloadFromCommonQueue()
        }
    }

    private fun runFailedDownloadsFromQueueWithId(queueId: String?): Download? {
        val queuedDownloads = downloadTracker.downloads.values.filter {
            videoDownloadMapper.getDownloadInfo(it).queueId == queueId
        }
        // Failed downloads are taken from all tracked downloads, whatever their queue. The queueId
        // only decides the restart delay.
        val failedDownloads = downloadTracker.downloads.values.filter {
            it.state == Download.STATE_FAILED
        }
        failedDownloads.forEach { download ->
            val contentId = download.request.id
            if (failedDownloadMap[contentId] == null) {
                failedDownloadMap[contentId] = 0
            }
        }

        // The least-retried download is restarted first. Every failed id was seeded with 0 above,
        // so no null counts reach the comparator.
        val downloadToRestart = failedDownloads.sortedWith { a, b ->
                compareValues(failedDownloadMap[a.request.id], failedDownloadMap[b.request.id])
            }.find(::maxReDownloadFilter)
        if (downloadToRestart != null) {
            // The delay is 5000 ms only when exactly one tracked download has this queueId.
            // Otherwise the restart is posted with no delay.
            val startDownloadDelay =
                if (queuedDownloads.size == 1) SINGLE_RE_DOWNLOAD_DELAY else 0L
            // The restart is posted on the main looper. onDestroy removes pending callbacks, so a
            // retry still waiting is dropped even though its count was already raised.
            handler.postDelayed({
                applicationContext?.run {
                    val startedDownload = downloadToRestart.request
                    addDownload(startedDownload)
                }
            }, startDownloadDelay)
        }
        val failedDownloadId = downloadToRestart?.request?.id
        val failedDownloadRepeats = failedDownloadMap[failedDownloadId]

        // The count is raised when the retry is scheduled, not when it runs. Counts go 0→1→2→3,
        // and at 3 the download is no longer picked, so each failed download is restarted at most
        // MAX_RE_DOWNLOAD_COUNT times. When nothing is restarted, the key is null.
        failedDownloadMap[failedDownloadId] = (failedDownloadRepeats?.plus(1))
        return downloadToRestart
    }

    private fun runNextDownloadForQueueWithId(queueId: String?) =
    downloadTracker.downloads.values.run {
        // A download from this queue starts only while nothing is downloading, so a queue runs one
        // download at a time.
        if (none { it.state == Download.STATE_DOWNLOADING }) {

            filter {
                // Stop reason 1 marks a download waiting in a queue. Cancelled downloads are
                // stopped with reason 2, so they are never auto-started here.
                it.state == Download.STATE_STOPPED &&
                    it.stopReason == 1
            }.find {
                videoDownloadMapper.getDownloadInfo(it).queueId == queueId
            }?.let { download ->
                applicationContext?.run {
                    addDownload(download.request)
                }
            }
        } else null
    }

    private fun runNextDownloadFromCommonQueue() =
        downloadTracker.downloads.values.run {
            // The oldest download by startTimeMs is started first. This path does not check
            // whether another download is running.
            sortedBy {
                it.startTimeMs
            }.firstOrNull {
                it.state == Download.STATE_STOPPED &&
                    it.stopReason == 1
            }?.let { download ->
                applicationContext?.run {
                    addDownload(download.request)
                }
            }
        }


    /**
     * Shows notifications for downloads that reach a terminal state
     * (completed or failed) and starts the next download from the queue.
     * Not registered when [userNotification] is set.
     */
    internal inner class TerminalStateNotificationHelper(
        context: Context,
        private val gson: Gson,
        private val umaNotificationHelper: UmaNotificationHelper
    ) : DownloadManager.Listener {

        private val context = context.applicationContext

        fun createNotification(
            download: Download,
            notificationId: Int,
            thumbBitmap: Bitmap? = null,
        ) {
            val data = download.getData(gson)
            val downloadName = data.name
            // Completed and failed downloads advance the queue (only when no thumbnail is passed)
            // and notify. Removal advances it without a notification. Any other state does neither.
            val notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    if (thumbBitmap == null) runDownloadFromQueue(data.queueId)
                    umaNotificationHelper.buildDownloadCompletedNotification(
                        downloadName,
                        thumbBitmap
                    )
                }
                Download.STATE_FAILED -> {
                    if (thumbBitmap == null) runDownloadFromQueue(data.queueId)
                    umaNotificationHelper.buildDownloadFailedNotification(
                        downloadName,
                        thumbBitmap
                    )
                }
                Download.STATE_REMOVING -> {
                    runDownloadFromQueue(data.queueId)
                    return
                }
                Download.STATE_STOPPED,
                Download.STATE_QUEUED,
                Download.STATE_DOWNLOADING,
                Download.STATE_RESTARTING -> return
                else -> return
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Objects.requireNonNull(notificationManager)

            // A null built notification cancels any notification already shown under this id.
            if (notification != null) {
                notificationManager.notify(notificationId, notification)
            } else {
                notificationManager.cancel(notificationId)
            }
        }

        /**
         * A name keeps its first id, so a repeated download replaces its earlier notification. For
         * example, with the counter at 5, a new name "A" gets 5; later, with the counter at 6, "A"
         * still gets 5.
         */
        private fun getNotifyId(downloadName: String, nextId: Int): Int {
            return if (downloadTracker.notifyIdsMap.containsKey(downloadName)) {
                downloadTracker.notifyIdsMap[downloadName]?.toInt() ?: 0
            } else {
                downloadTracker.notifyIdsMap.put(downloadName, nextId)
                nextId
            }
        }


        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            val data = download.getData(gson)
            // With a null name, the current counter value is used without being recorded.
            data.name?.let { downloadName ->
                downloadTracker.endStateNotifyId = getNotifyId(downloadName, downloadTracker.endStateNotifyId)
            }

            createNotification(
                download,
                downloadTracker.endStateNotifyId,
                null
            )

            // When the thumbnail loads, the notification is rebuilt under the same id and replaces
            // the one shown without an image.
            data.thumbUrl?.let { thumbUrl ->
                imageNotifyLoader?.loadBitmap(
                    CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    thumbUrl,
                    download,
                    data,
                    downloadTracker.endStateNotifyId,
                    { bitmap, notifyId, loadedDownload ->
                        createNotification(loadedDownload, notifyId, bitmap)
                    }
                ) {
                    // failed to load image
                }
            }
            // The counter advances on every change, including non-terminal states and reused
            // names.
            downloadTracker.endStateNotifyId++
        }

        override fun onDownloadRemoved(
            downloadManager: DownloadManager,
            download: Download
        ) { }

        override fun onRequirementsStateChanged(
            downloadManager: DownloadManager,
            requirements: Requirements,
            notMetRequirements: Int
        ) { }

        override fun onWaitingForRequirementsChanged(
            downloadManager: DownloadManager,
            waitingForRequirements: Boolean
        ) { }

        override fun onInitialized(downloadManager: DownloadManager) { }

        override fun onDownloadsPausedChanged(
            downloadManager: DownloadManager,
            downloadsPaused: Boolean
        ) { }

        override fun onIdle(downloadManager: DownloadManager) { }

    }
}
