/*
 * Runs downloads in a foreground service driven by intents. ACTION_DOWNLOAD records the download
 * under a fresh notification id, goes foreground and hands the work to the interactor. ACTION_STOP
 * cancels a download through the interactor and posts a stopped notification. The interactor
 * reports back through onDownloadChanged, which copies state and percent into the stored entry and
 * forwards the info to the static callback on the main thread. A one-second task on the
 * main-thread handler redraws each stored entry's notification and drops entries that have left
 * DOWNLOADING.
 */
package tech.galvatix.player.internal.feature.downloading.other

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import tech.galvatix.player.R
import tech.galvatix.player.downloader.pub.DownloadState
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.internal.feature.downloading.other.domain.OtherDownloadInteractor

private typealias DownloadInfoCallback = ((DownloadInfo) -> Unit)

internal class OtherDownloadService : Service(), OtherDownloadInteractor.DownloadListener {
    // Must be set before download or update runs, because reading an unset lateinit property
    // throws.
    lateinit var downloadDirectory: File
    lateinit var notificationBuilder: NotificationCompat.Builder

    // Copy-on-write, so the update task's iterator works on a snapshot while entries are added or
    // removed from other calls.
    private val downloadParamsHolder: CopyOnWriteArrayList<DownloadParamHolder> = CopyOnWriteArrayList()
    // Lazy because baseContext is not attached until the service is created.
    private val uiHandler by lazy { Handler(baseContext.mainLooper) }

    // Stays null if no component was available in onCreate, and then every interactor call below
    // is skipped through ?.
    var interactor: OtherDownloadInteractor? = null

    companion object {
        private const val PACKAGE_PREFIX = "tech.galvatix.player.downloader.other"

        /**
         * Static, so it outlives any single service instance; it is only invoked from the
         * main-thread handler.
         */
        var onDownloadInfoChanged: DownloadInfoCallback? = null

        const val DOWNLOAD_INFO = "DOWNLOAD_INFO"
        const val STRING_HEADERS_ARRAY = "STRING_HEADERS_ARRAY"
        const val ID = "ID"
        const val NOTIFICATION = "NOTIFICATION"
        const val ACTION_DOWNLOAD = "$PACKAGE_PREFIX.ACTION_DOWNLOAD"
        const val ACTION_STOP = "$PACKAGE_PREFIX.ACTION_STOP"
    }

    override fun onCreate() {
        super.onCreate()

        DownloaderComponentHolder.get()?.inject(this)

        interactor?.downloadListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending update tasks so the one-second chain cannot run after the service is
        // destroyed.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onDownloadChanged(downloadInfo: DownloadInfo, t: Throwable?) {
        // Calls the private method, not the companion callback, so the stored entry is updated on
        // the calling thread before the UI post.
        onDownloadInfoChanged(downloadInfo)

        // Notify changes on UI thread
        uiHandler.post {
            onDownloadInfoChanged?.invoke(downloadInfo)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (intent.action) {
                ACTION_STOP -> stopDownload(intent)
                ACTION_DOWNLOAD -> download(intent)
            }
        }

        // With START_STICKY the system may restart the service with a null intent, which the let
        // above ignores.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun download(intent: Intent) {
        val headers = intent.getStringArrayExtra(STRING_HEADERS_ARRAY)
        // Without a DownloadInfo extra nothing is recorded and the service does not go foreground.
        val download: DownloadInfo = intent.getParcelableExtra(DOWNLOAD_INFO) ?: return
        val notification: Notification = intent.getParcelableExtra<Notification>(NOTIFICATION)
            ?: notificationBuilder.build()

        // Takes the current value of the shared counter and then increments it, so each download
        // gets a distinct id.
        val notificationId = FOREGROUND_NOTIFICATION_ID++
        val params = DownloadParamHolder(download, notificationId)
        downloadParamsHolder.add(params)

        startForeground(notificationId, notification)

        // Each download call starts its own one-second chain.
        notificationUpdateTask()

        val downloadDir = downloadDirectory

        interactor?.download(download, downloadDir, headers)
    }

    private fun find(holders: List<DownloadParamHolder>, id: String): DownloadParamHolder? {
        // Matches the given id against either the download id or the string form of its uri.
        return holders.firstOrNull { it.downloadInfo.id == id || it.downloadInfo.uri.toString() == id }
    }

    private fun hideProgress(builder: NotificationCompat.Builder) {
        builder.setProgress(0, 0, false)
    }

    /**
     * @param progress Progress in the range [0..100].
     */
    private fun setProgress(builder: NotificationCompat.Builder, progress: Float) {
        // The float is truncated, so 42.9 is shown as 42 of 100.
        builder.setProgress(100, progress.toInt(), false)
    }

    private fun notificationUpdateTask() {
        // Every second, refreshes each entry's notification. Entries no longer in DOWNLOADING get one
        // final update and are dropped, and the chain ends once none is downloading.
        uiHandler.postDelayed({
            var needUpdate = false

            val iterator = downloadParamsHolder.iterator()

            while (iterator.hasNext()) {
                val param = iterator.next()

                update(notificationBuilder, param.downloadInfo, param.notificationId)

                if (param.downloadInfo.state == DownloadState.DOWNLOADING) {
                    needUpdate = true
                } else {
                    // Removal goes through the list because the snapshot iterator cannot remove
                    // elements; the final update has already been drawn above.
                    downloadParamsHolder.remove(param)
                }
            }

            // The chain reschedules itself only while at least one entry is still DOWNLOADING.
            if (needUpdate) notificationUpdateTask()
        }, 1000)
    }

    // Entries are matched with isSame; a download with no stored entry is ignored.
    private fun onDownloadInfoChanged(download: DownloadInfo) {
        downloadParamsHolder
            .firstOrNull { it.downloadInfo.isSame(download) }
            ?.downloadInfo
            ?.let {
                it.state = download.state
                it.percent = download.percent
            }
    }

    private fun remove(holders: MutableList<DownloadParamHolder>, download: DownloadInfo) {
        val holder = holders.firstOrNull { it.downloadInfo.isSame(download) }

        if (holder != null) holders.remove(holder)
    }

    private fun stopDownload(intent: Intent) {
        // Without an ID extra nothing is stopped.
        val downloadId = intent.getStringExtra(ID) ?: return
        interactor?.stopDownload(downloadId)

        find(downloadParamsHolder, downloadId)?.let {
            val download = it.downloadInfo

            // Forcing STOPPED makes update draw the stopped notification, and the immediate
            // removal keeps the update task from drawing it again.
            download.state = DownloadState.STOPPED

            update(notificationBuilder, download, it.notificationId)
            remove(downloadParamsHolder, download)
        }
    }

    private fun update(builder: NotificationCompat.Builder, downloadInfo: DownloadInfo, notificationId: Int) {
        // DOWNLOADING keeps the original id; every other state posts under a new id from the
        // counter.
        var notificationIdVar = notificationId

        val downloadInfoName = " ${downloadInfo.title}"

        when (downloadInfo.state) {
            // Downloading
            DownloadState.DOWNLOADING -> {
                builder.setSmallIcon(android.R.drawable.stat_sys_download)
                setProgress(builder, downloadInfo.percent)
                builder.setContentTitle(getString(R.string.uma_notify_downloading) + downloadInfoName)

                // Calling startForeground again with the same id replaces the content of the
                // foreground notification.
                startForeground(notificationId, builder.build())

                // To prevent further code execution
                return
            }

            // Downloaded
            DownloadState.COMPLETED -> {
                // Removes the foreground notification. The FAILED branch does not call
                // stopForeground.
                stopForeground(true)
                notificationIdVar = FOREGROUND_NOTIFICATION_ID++
                hideProgress(builder)
                builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                builder.setContentTitle(getString(R.string.uma_notify_downloaded) + downloadInfoName)
            }

            // Stopped
            DownloadState.STOPPED -> {
                stopForeground(true)
                notificationIdVar = FOREGROUND_NOTIFICATION_ID++
                hideProgress(builder)
                builder.setSmallIcon(android.R.drawable.stat_notify_error)
                builder.setContentTitle(getString(R.string.uma_notify_download_stopped) + downloadInfoName)
            }

            // Error
            DownloadState.FAILED -> {
                notificationIdVar = FOREGROUND_NOTIFICATION_ID++
                hideProgress(builder)
                builder.setSmallIcon(android.R.drawable.stat_notify_error)
                builder.setContentTitle(getString(R.string.uma_notify_download_error) + downloadInfoName)
            }
        }

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        val notification: Notification = builder.build()
        // The notification for COMPLETED, STOPPED or FAILED is posted under the new id, separate
        // from the foreground one.
        notificationManager.notify(notificationIdVar, notification)
    }

    // Pairs a download with the notification id it was started under; its downloadInfo is changed
    // in place by onDownloadInfoChanged and stopDownload.
    private class DownloadParamHolder(val downloadInfo: DownloadInfo, val notificationId: Int)
}
