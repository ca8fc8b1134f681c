package tech.galvatix.player.downloader

import android.app.Notification
import android.util.ArrayMap
import java.util.UUID
import tech.galvatix.player.downloader.pub.model.DownloadableContent

/**
 * All values are read from the builder once, here. Later setter calls do not change a built
 * request. The data array and headers map are not copied, so they stay shared with the builder.
 */
class UmaDownloadRequest(builder: Builder) {
    val contents = builder.contents
    /**
     * Each request built without a queue id gets a new random UUID string, so two such requests
     * never share a queue id.
     */
    val queueId = builder.queueId ?: UUID.randomUUID().toString()
    /**
     * A null quality type falls back to 6.
     */
    val qualityType = builder.qualityType ?: 6
    val data = builder.data
    val headers = builder.headers
    /**
     * Only thumbUrl stays mutable after the request is built.
     */
    var thumbUrl = builder.thumbUrl
    val notification = builder.notification

    /**
     * Builder for [UmaDownloadRequest]
     *
     * @property contents of download request.
     */
    class Builder(val contents: Collection<DownloadableContent>) {

        /**
         * Wraps a single content in a one-element list.
         */
        constructor(content: DownloadableContent) : this(arrayListOf(content))

        /**
         * The fields are public vars, so they can be set directly as well as through the chaining
         * setters.
         */
        var queueId: String? = null
        var qualityType: Int? = null
        var notification: Notification? = null
        var data: ByteArray? = null
        var headers: ArrayMap<String, String>? = null
        var thumbUrl: String? = null

        /**
         * Set download queue id.
         * Null by default, in which case random queueId will be used.
         *
         * @param queueId
         * @return [Builder]
         */
        fun setQueueId(queueId: String?): Builder {
            // Passing null brings back the random queue id.
            this.queueId = queueId
            return this
        }

        /**
         * Set download notification [Notification].
         * Default is null.
         *
         * @param notification
         * @return [Builder]
         */
        fun setNotification(notification: Notification?): Builder {
            this.notification = notification
            return this
        }

        /**
         * Set additional data to attach to the content being downloaded. Default is null.
         *
         * @param data
         * @return [Builder]
         */
        fun setData(data: ByteArray?): Builder {
            this.data = data
            return this
        }

        /**
         * Set request headers. Default is null.
         *
         * @param headers
         * @return [Builder]
         */
        fun setHeaders(headers: ArrayMap<String, String>?): Builder {
            this.headers = headers
            return this
        }

        /**
         * Set download video quality type.
         *
         * @param qualityType
         * @return [Builder]
         */
        fun setQualityType(qualityType: Int?): Builder {
            // Passing null brings back the default quality type of 6.
            this.qualityType = qualityType
            return this
        }

        /**
         * Set thumbnail url.
         *
         * @param thumbUrl
         * @return [Builder]
         */
        fun setThumbUrl(thumbUrl: String?): Builder {
            this.thumbUrl = thumbUrl
            return this
        }

        /**
         * Build request
         *
         * @return [UmaDownloadRequest]
         */
        fun build(): UmaDownloadRequest {
            return UmaDownloadRequest(this)
        }
    }
}
