/*
 * Builds the Android notifications shown while video downloads run and when they end, all from one
 * shared NotificationCompat builder. A caller passes the current download list. If any item is
 * downloading, the helper finds that item's queue and remembers how many items the queue held when
 * first seen. It turns that into an overall percentage, a "current of total" line and a cancel
 * button aimed at the download service. Completed, failed and all-removed states reuse the same
 * builder with end-state icons. Because the builder and the per-queue totals persist across calls,
 * each notification inherits any setting the current call leaves untouched.
 */
package tech.galvatix.player.internal.feature.downloading.video.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.ArrayMap

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData

/**
 * Уведомление о закачке.
 */
internal class UmaNotificationHelper(
    val context: Context,
    val gson: Gson,
    private val videoDownloadMapper: VideoDownloadMapper,
    channelId: String,
) {
    /**
     * Reused by every build, so title, progress, large icon and actions carry over from the
     * previous notification unless the current call overwrites them.
     */
    private val notificationBuilder = NotificationCompat.Builder(context, channelId)

    /**
     * Maps a queue id to the number of items that queue held when a download from it was first
     * shown; entries are written once and kept for the life of the helper.
     */
    private val queueTotalCountMap = ArrayMap<String, Int>()

    fun buildNotification(downloads: List<Download>, thumbBitmap: Bitmap? = null): Notification {
        // With nothing downloading, currentProgress is null, so the progress bar and title left by
        // the last progress notification stay as they were.
        return if (downloads.find { it.state == Download.STATE_DOWNLOADING } == null) {
            buildNotification(
                icon = android.R.drawable.stat_sys_download_done,
                currentProgress = null,
                maxProgress = 100,
                ongoing = true,
            )
        } else {
            buildProgressNotification(downloads, thumbBitmap)
        }
    }

    private fun buildProgressNotification(downloads: List<Download>, thumbBitmap: Bitmap? = null): Notification {
        // Only the first item in STATE_DOWNLOADING supplies the title, thumbnail and percentage;
        // every item sharing its queue id still counts toward the queue figures.
        val activeDownload = downloads.find { it.state == Download.STATE_DOWNLOADING }
        val activeDownloadData = activeDownload?.getData(gson)
        val action = NotificationCompat.Action(
            0,
            context.getString(R.string.uma_notify_download_cancel),
            getCancelPendingIntent(activeDownload),
        )
        val queueInfo = getQueueInfo(activeDownloadData, downloads)
        // Must run before getCurrentProgress and getDescription, which both read the stored total
        // for this queue.
        updateQueueTotalCount(activeDownloadData, queueInfo)
        return buildNotification(
            icon = android.R.drawable.stat_sys_download,
            title = activeDownloadData?.name,
            currentProgress = getCurrentProgress(activeDownload, queueInfo),
            thumbUrl = activeDownloadData?.thumbUrl,
            maxProgress = 100,
            ongoing = true,
            action = action,
            description = getDescription(queueInfo),
            thumbBitmap = thumbBitmap,
        )
    }

    fun buildDownloadCompletedNotification(title: String?, thumbBitmap: Bitmap?): Notification =
        buildEndStateNotification(
            android.R.drawable.stat_sys_download_done,
            title,
            context.getString(R.string.uma_notify_download_save_video),
            thumbBitmap,
        )

    fun buildDownloadFailedNotification(title: String?, thumbBitmap: Bitmap?): Notification =
        buildEndStateNotification(
            android.R.drawable.stat_sys_warning,
            title,
            context.getString(R.string.uma_notify_download_error),
            thumbBitmap,
        )

    fun buildAllRemovedNotification(): Notification {
        return buildNotification(
            icon = android.R.drawable.stat_sys_download_done,
            title = context.getString(R.string.uma_notify_download_all_remove),
            currentProgress = null,
            maxProgress = 100,
        )
    }

    private fun buildEndStateNotification(@DrawableRes icon: Int, title: String?, description: String, thumbBitmap: Bitmap?): Notification =
        buildNotification(
            icon = icon,
            title = title,
            showWhen = true,
            description = description,
            thumbBitmap = thumbBitmap,
        )

    /**
     * mActions is the builder's internal action list, reached through a restricted API, hence the
     * suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun buildNotification(
        @DrawableRes icon: Int? = null,
        title: String? = null,
        currentProgress: Int? = 0,
        thumbUrl: String? = null,
        maxProgress: Int = 0,
        ongoing: Boolean = false,
        showWhen: Boolean = false,
        action: NotificationCompat.Action? = null,
        description: String? = null,
        thumbBitmap: Bitmap? = null,
    ): Notification =
        notificationBuilder.apply {
            icon?.let { setSmallIcon(it) }
            setOngoing(ongoing)
            setShowWhen(showWhen)
            // The defaults (0 of 0) call setProgress(0, 0, false), which hides the bar; a progress
            // of exactly 0 against a max of 100 skips the call, leaving the previous bar in place.
            if (currentProgress != 0 || maxProgress == 0) {
                currentProgress?.let { setProgress(maxProgress, it, false) }
            }
            if (thumbUrl == null) {
                thumbBitmap?.let { setLargeIcon(it) }
            } else {
                // The callback sets the bitmap on the shared builder, so it reaches whichever
                // build() follows the callback.
                with(Utils) { thumbUrl.loadBitmap(CoroutineScope(Dispatchers.IO + SupervisorJob()), { bitmap ->
                    setLargeIcon(bitmap)
                }) }
            }
            // Without an action all actions are dropped; an action is added only once per title
            if (action == null) {
                mActions.clear()
            } else if (mActions?.find { it.title == action.title } == null) {
                addAction(action)
            }
            title?.let { setContentTitle(it) }
            // A null description sets a null style, removing any BigTextStyle text left from an
            // earlier call.
            setStyle(description?.let { NotificationCompat.BigTextStyle().bigText(it) })
        }.build()

    private fun getCancelPendingIntent(activeDownload: Download?): PendingIntent {
        val cancelIntent = Intent(context, VideoDownloadService::class.java).apply {
            action = UmaNotificationHelper.CANCEL_DOWNLOAD_ACTION
            putExtra(DOWNLOAD_ID, activeDownload?.request?.id)
        }

        val cancelFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Fixed request code 0 with FLAG_UPDATE_CURRENT makes every call refresh one
        // PendingIntent, so its DOWNLOAD_ID extra names the latest active download, or null if
        // none. FLAG_IMMUTABLE is added from Android 12, where a mutability flag is required.
        return PendingIntent.getService(context, 0, cancelIntent, cancelFlags)
    }

    private fun getCurrentProgress(download: Download?, queueInfo: QueueInfo): Int {
        val currentDownloadPercent = (download?.percentDownloaded ?: 0f).toInt()

        val queueTotalCount: Int = queueTotalCountMap[queueInfo.queueId] ?: return currentDownloadPercent
        if (queueTotalCount == 0) return currentDownloadPercent

        // Each queue item gets an equal integer share of 100. With a stored total of 4, 3 items
        // still listed and the current one at 50%: step 25, completed part (4-3)*25 = 25, plus
        // 50/4 = 12, giving 37. Integer division can stop short of 100; a total of 3 tops out at
        // 66 + 33 = 99.
        val step = 100 / queueTotalCount
        val completedPercentCount = (queueTotalCount - queueInfo.restCount) * step
        val currentDownloadCount = currentDownloadPercent / queueTotalCount

        return completedPercentCount + currentDownloadCount
    }

    private fun getDescription(queueInfo: QueueInfo): String? {
        val queueTotalCount: Int = queueTotalCountMap[queueInfo.queueId] ?: return null
        // With a total of 4 and 3 items listed, this reads item 2 of 4; queues of one item get no
        // description.
        val currentDownload = queueTotalCount - queueInfo.restCount + 1
        return if (queueTotalCount > 1) {
            context.getString(R.string.uma_notify_download_queue_description, currentDownload, queueTotalCount)
        } else {
            null
        }
    }

    private fun updateQueueTotalCount(downloadInfo: DownloadData?, queueInfo: QueueInfo) {
        val queueId = downloadInfo?.queueId ?: return
        // Only the count from the first call for a queue is kept; later calls never change it.
        if (queueTotalCountMap[queueId] == null) queueTotalCountMap[queueId] = queueInfo.restCount
    }

    companion object {
        const val CANCEL_DOWNLOAD_ACTION = "tech.galvatix.player.downloader.video.service.CANCEL_DOWNLOAD_ACTION"
        const val DOWNLOAD_ID = "download_id"
    }

    /**
     * restCount is the number of listed downloads sharing the active queue id, whatever their
     * state.
     */
    private class QueueInfo internal constructor(
        val queueId: String?,
        val activeCount: Int,
        val completedCount: Int,
        val restCount: Int,
    )

    private fun getQueueInfo(activeDownload: DownloadData?, downloads: List<Download>): QueueInfo {
        val downloadsInfo = downloads.map { videoDownloadMapper.getDownloadInfo(it) }
        /**
         * With no active download, or one without a queue id, this keeps the downloads whose queue
         * id is null. No total is ever stored under a null id, so progress falls back to the
         * single download's percentage and no description is shown.
         */
        val downloadsByQueue = downloadsInfo.filter { it.queueId == activeDownload?.queueId }
        val activeCount = downloadsByQueue.filter { it.state == Download.STATE_DOWNLOADING }.size
        val completedCount = downloadsByQueue.filter { it.state == Download.STATE_COMPLETED }.size
        return QueueInfo(activeDownload?.queueId, activeCount, completedCount, downloadsByQueue.size)
    }
}
