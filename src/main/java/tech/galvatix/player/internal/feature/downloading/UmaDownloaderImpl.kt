/*
 * Implements the public downloader by building the download dependency graph when constructed and
 * then passing nearly every call to the injected VideoDownloadTracker. Construction builds the
 * component for the given folder, saves that folder in player preferences, publishes the component
 * through DownloaderComponentHolder, injects this instance and then applies the WAN setting.
 * Content overloads branch on UmaInputContent or DownloadableDrmContent. Lookups by id try the
 * tracker by id first and then by the id parsed as a URI. The allowWan flag is copied into the
 * tracker and decides whether ConnectManager receivers are registered.
 */
package tech.galvatix.player.internal.feature.downloading

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.database.DatabaseIOException
import java.io.File
import javax.inject.Inject
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

@Suppress("TooManyFunctions")
internal class UmaDownloaderImpl(
    private val context: Context,
    downloadFolder: File,
    allowWanParam: Boolean,
) : UmaDownloader {

    @Inject
    lateinit var videoDownloadTracker: VideoDownloadTracker
    @Inject
    lateinit var connectManager: ConnectManager
    @Inject
    lateinit var downloadFilePath: String
    /**
     * Starts from the constructor argument and is read by getAllowWan; setAllowWan keeps it and
     * the tracker's copy in step.
     */
    private var allowWan = allowWanParam

    init {
        val downloadComponent = DownloadComponent.init(context, downloadFolder)
        PlayerPreferencesImpl.newInstance(context).downloadFolder = downloadFolder
        // The component is published before injection so other classes built from this graph can
        // fetch it from the holder.
        DownloaderComponentHolder.set(downloadComponent)
        // Injection must come before setAllowWan, which uses connectManager; if the order were
        // reversed, reading the lateinit field would throw UninitializedPropertyAccessException.
        downloadComponent.inject(this)
        setAllowWan(allowWan)
    }

    @Suppress("ComplexMethod")
    private fun deleteAllNotifications() {
        // Notification channel ids exist only from Android O, so on older versions this method
        // cancels nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager? =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            val statusBarNotifications = notificationManager?.activeNotifications

            statusBarNotifications
                ?.filter {
                    // This is the channel id that NotificationModule creates, so only
                    // notifications on that channel are cancelled.
                    it.notification.channelId == "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
                }
                ?.forEach {
                    notificationManager?.cancel(it.id)
                }
        }
    }

    override fun getDownload(content: DownloadableContent): DownloadInfo? {
        return when (content) {
            is UmaInputContent -> {
               getDownload(content.id)
            }
            is DownloadableDrmContent -> {
                // DRM content is looked up by its URI first and falls back to its id when no
                // download matches that URI.
                getDownloadByUri(content.uri) ?: getDownload(content.id)
            }
            else -> null
        }
    }

    override fun getDownload(id: String): DownloadInfo? {
        // For example, an id holding a media URL with no download stored under that id is retried
        // as the parsed URI.
        return getDownloadById(id) ?: getDownloadByUri(Uri.parse(id))
    }

    override fun delete(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> {
                videoDownloadTracker.delete(content)
            }
            is DownloadableDrmContent -> {
                videoDownloadTracker.delete(content)
            }
        }
    }

    override fun delete(id: String) {
        videoDownloadTracker.delete(id)
    }

    override fun stop(content: DownloadableContent) {
        // Every branch forwards content.id, so any DownloadableContent is stopped by its id
        // whatever its type.
        when (content) {
            is UmaInputContent -> {
                stop(content.id)
            }
            is DownloadableDrmContent -> {
                stop(content.id)
            }
            else -> {
                stop(content.id)
            }
        }
    }

    override fun stop(id: String) {
        videoDownloadTracker.stop(id)
    }

    override fun resume(content: DownloadableContent) {
        // As in stop, every branch resumes by content.id.
        when (content) {
            is UmaInputContent -> {
                resume(content.id)
            }
            is DownloadableDrmContent -> {
                resume(content.id)
            }
            else -> {
                resume(content.id)
            }
        }
    }

    override fun resume(id: String) {
        videoDownloadTracker.resume(id)
    }

    override fun isDownloaded(content: DownloadableContent): Boolean {
        // Content of any other type reports false and is never passed to the tracker.
        return when (content) {
            is UmaInputContent -> {
                videoDownloadTracker.isDownloaded(content)
            }
            is DownloadableDrmContent -> {
                videoDownloadTracker.isDownloaded(content)
            }
            else -> false
        }
    }

    /**
     * Downloads are removed first and then any download notifications still showing are cancelled.
     */
    override fun deleteDownloads() {
        videoDownloadTracker.deleteDownloads()
        deleteAllNotifications()
    }

    override fun download(umaDownloadRequest: UmaDownloadRequest) {
        // Each content is passed with its position in the request, together with the whole
        // request.
        umaDownloadRequest.contents.forEachIndexed { index, content ->
            videoDownloadTracker.toggleDownload(content, umaDownloadRequest, index)
        }
    }

    override fun getAllowWan(): Boolean {
        return allowWan
    }

    override fun setAllowWan(value: Boolean) {
        allowWan = value
        // The check skips the tracker while it has not been injected yet; the stored flag is still
        // updated.
        if (::videoDownloadTracker.isInitialized) {
            videoDownloadTracker.allowWan = value
        }
        // Allowing WAN unregisters the connection receivers, and disallowing it registers them.
        if (allowWan) {
            connectManager.unregisterReceivers()
        } else {
            connectManager.registerReceivers()
        }
    }

    override fun getDownloads(): List<DownloadInfo> {
        return videoDownloadTracker.getAllDownloadsInfo()
    }

    override fun getDownloadsPath(): String {
        return downloadFilePath
    }

    private fun getDownloadById(id: String): DownloadInfo? = videoDownloadTracker.getDownloadInfo(id)

    private fun getDownloadByUri(uri: Uri): DownloadInfo? = videoDownloadTracker.getDownloadInfo(uri)

    override fun addCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.addListener(listenerUma)
    }

    override fun removeCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.removeListener(listenerUma)
    }

    /**
     * The result comes straight from the tracker, and qualityType may be null.
     */
    override fun requestByteSize(content: DownloadableContent, qualityType: Int?) =
        videoDownloadTracker.requestByteSize(content, qualityType)

    /**
     * Replaces the custom data stored with the download.
     *
     * @param id The media id
     * @param data The data to store with this download
     * @throws DatabaseIOException
     */
    @Throws(DatabaseIOException::class)
    override fun updateDownloadData(id: String, data: ByteArray) {
        // A DatabaseIOException thrown by the tracker reaches the caller unchanged.
        videoDownloadTracker.updateDownloadData(id, data)
    }
}
