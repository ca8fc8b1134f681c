package tech.galvatix.player.downloader.pub

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseIOException
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.internal.feature.downloading.UmaDownloaderImpl
import tech.galvatix.player.internal.feature.downloading.getDefaultDownloadFolder

/**
 * Every control call has two overloads, one taking a DownloadableContent and one taking an id.
 */
interface UmaDownloader {
    /**
     * UmaDownloader builder
     *
     * @property context application context.
     */
    class Builder(private val context: Context) {
        /**
         * Null means the flag was never set; build turns null into false.
         */
        private var allowWan: Boolean? = null

        /**
         * Set whether WAN downloading is allowed. Default is false
         *
         * @param value
         * @return [Builder]
         */
        fun setAllowWan(value: Boolean): Builder {
            this.allowWan = value
            return this
        }

        /**
         * Creates a new UmaDownloader
         *
         * @return created [UmaDownloader]
         */
        fun build(): UmaDownloader {
            // WAN downloading stays off unless setAllowWan(true) was called.
            val allowWan = this.allowWan ?: false
            // The download folder always comes from getDefaultDownloadFolder; this builder has no
            // setter for it.
            val path = context.getDefaultDownloadFolder()
            // The final argument is the resolved flag, never null.
            return UmaDownloaderImpl(context, path, allowWan)
        }
    }

    /**
     * A size of 0 means the size is unknown, so content that is truly empty cannot be told apart
     * from an undefined size.
     */
    companion object {
        /**
         * Size value used when content size could not be defined
         */
        const val UNDEFINED_SIZE = 0L
    }

    /** Whether WAN downloading is allowed. */
    fun getAllowWan(): Boolean

    fun setAllowWan(value: Boolean)

    /** The path to folder where files are being downloaded. */
    fun getDownloadsPath(): String

    /**
     * Add [UmaDownloadListener] callback.
     */
    fun addCallback(listenerUma: UmaDownloadListener)

    /**
     * Remove [UmaDownloadListener] callback.
     */
    fun removeCallback(listenerUma: UmaDownloadListener)

    /*-----------------------------------------[download info]-------------------------------------------*/
    /** returns download info by [DownloadableContent] */
    fun getDownload(content: DownloadableContent): DownloadInfo?

    /** returns download info by [id] */
    fun getDownload(id: String): DownloadInfo?

    /** returns all downloads */
    fun getDownloads(): List<DownloadInfo>

    /** returns [Boolean] isDownloaded info by [DownloadableContent] */
    fun isDownloaded(content: DownloadableContent): Boolean

    /** Requests the byte size of [content] for [qualityType]. */
    fun requestByteSize(content: DownloadableContent, qualityType: Int? = null)

    /*-----------------------------------------[download control]-------------------------------------------*/

    /** resume download by [DownloadableContent] */
    fun resume(content: DownloadableContent)

    /** stop download by [DownloadableContent] */
    fun stop(content: DownloadableContent)

    /** remove downloads by [DownloadableContent] */
    fun delete(content: DownloadableContent)

    /** resume download by id */
    fun resume(id: String)

    /** stop download by id */
    fun stop(id: String)

    /** remove downloads by id */
    fun delete(id: String)

    /**
     * [updateDownloadData] updates [DownloadInfo].data of the download with the given [id].
     * throw [DatabaseIOException] in case of error.
     * */
    @Throws(DatabaseIOException::class)
    fun updateDownloadData(id: String, data: ByteArray)

    /** remove all downloads. */
    fun deleteDownloads()

    /**
     * Start downloading.
     */
    fun download(umaDownloadRequest: UmaDownloadRequest)
}
