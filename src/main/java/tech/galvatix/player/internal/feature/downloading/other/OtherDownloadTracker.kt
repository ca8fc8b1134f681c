/*
 * Tracks downloads handled by OtherDownloadService by combining database records of finished files
 * with an in-memory list of downloads started through this tracker. download adds an entry to that
 * list and sends ACTION_DOWNLOAD carrying the headers, the notification and the entry, while stop
 * sends ACTION_STOP for a running download. The service reports changes through a callback
 * installed in init, which passes each change to every registered listener and copies the new
 * state onto the matching in-memory entry. Lookups consult the database first and fall back to the
 * in-memory list.
 */
package tech.galvatix.player.internal.feature.downloading.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.offline.Download
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.DownloadState
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.OtherDownloadableContent
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDb
import tech.galvatix.player.internal.feature.downloading.video.isEquals

internal class OtherDownloadTracker(
    private val context: Context,
    private val repositoryDb: DownloadRepositoryDb
) {
    /**
     * Copy-on-write collections let the service callback iterate while listeners or entries are
     * added or removed on other threads without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArraySet<UmaDownloadListener>()
    private val currentDownloads = CopyOnWriteArrayList<DownloadInfo>()

    init {
        // Entries are matched by URI, not id, and only the state is copied, so every other field
        // of the in-memory entry keeps the value set when the download was started.
        OtherDownloadService.onDownloadInfoChanged = { info ->
            listeners.forEach { it.onDownloadChange(info) }
            currentDownloads.firstOrNull { it.uri.isEquals(info.uri) }
                ?.run { state = info.state }
        }
    }

    fun getAllDownloads(): List<DownloadInfo> {
        // Database records come first. In-memory entries in COMPLETED are left out of the result.
        return repositoryDb.getAllDownloadedInfo() + currentDownloads.filter { it.state != DownloadState.COMPLETED }
    }

    fun getDownload(uri: Uri): DownloadInfo? {
        // A saved record wins over an in-memory entry with the same URI, so once a record for that
        // URI is stored, callers see it rather than the in-memory entry.
        return repositoryDb.getDownloadedInfo(uri)
            ?: currentDownloads.firstOrNull { it.uri.isEquals(uri) }
    }

    fun getDownload(id: String): DownloadInfo? {
        return repositoryDb.getDownloadedInfo(id)
            ?: currentDownloads.firstOrNull { it.id == id}
    }

    fun download(content: OtherDownloadableContent, umaDownloadRequest: UmaDownloadRequest) {
        val downloadInfo = content.toDownloadInfo()
        // Added before the service starts so getDownload and stop can find it at once. Only
        // deleteDownloads removes entries, and only those in COMPLETED.
        currentDownloads.add(downloadInfo)
        // Headers are flattened to alternating key and value, e.g. {Accept: a, Range: r} becomes
        // [Accept, a, Range, r]; with no headers the extra is null.
        val offlineHeadersArray =
            umaDownloadRequest.headers?.map { listOf(it.key, it.value) }?.flatten()?.toTypedArray()
        val intent = Intent(context, OtherDownloadService::class.java).apply {
            action = "tech.galvatix.player.downloader.other.ACTION_DOWNLOAD"
            putExtra("STRING_HEADERS_ARRAY", offlineHeadersArray)
            putExtra("NOTIFICATION", umaDownloadRequest.notification)
            putExtra("DOWNLOAD_INFO", downloadInfo)
        }
        startService(intent)
    }

    fun stop(id: String): Boolean {
        // Only a download in DOWNLOADING can be stopped. An unknown id also returns false.
        if (getDownload(id)?.state != DownloadState.DOWNLOADING) return false
        val intent = Intent(context, OtherDownloadService::class.java).apply {
            action = "tech.galvatix.player.downloader.other.ACTION_STOP"
            putExtra("ID", id)
        }
        context.startService(intent)
        return true
    }

    fun addCallback(listenerUma: UmaDownloadListener) {
        listeners.add(listenerUma)
    }

    fun removeCallback(listenerUma: UmaDownloadListener) {
        listeners.remove(listenerUma)
    }

    fun deleteDownloads() {
        // Files are deleted before the rows because their paths come only from the database
        // records; in-memory entries that are not COMPLETED are kept.
        repositoryDb.getAllDownloadedInfo().forEach {
            File(it.path).delete()
        }
        repositoryDb.deleteDownloads()
        currentDownloads.filter { it.state == DownloadState.COMPLETED }
            .forEach { currentDownloads.remove(it) }
    }

    private fun startService(intent: Intent) {
        // From API 26 (O) a service started while the app may be in the background must be started
        // as a foreground service, so startForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}

/**
 * Builds the queued starting entry handed to the service, with zero progress, no stop reason and
 * quality type Int.MAX_VALUE, the same value DownloadRepositoryDbImpl fills in for stored records.
 * Start and last-update times come from two separate clock reads and can differ slightly.
 */
private fun OtherDownloadableContent.toDownloadInfo(failureReason: Int = 0): DownloadInfo {
    return DownloadInfo(
        uri,
        qualityType = Int.MAX_VALUE,
        id = id,
        title = title ?: "",
        type = type,
        startTime = System.currentTimeMillis(),
        queueIndex = 0,
        byteDownloaded = 0L,
        lastUpdateTime = System.currentTimeMillis(),
        state = Download.STATE_QUEUED,
        percent = 0f,
        stopReason = Download.STOP_REASON_NONE,
        failureReason = failureReason
    )
}
