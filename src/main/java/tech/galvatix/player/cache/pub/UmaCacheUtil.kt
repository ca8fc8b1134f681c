package tech.galvatix.player.cache.pub

import android.content.Context
import java.io.File
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.UmaInputContent

/**
 * Provides functionalities for managing video caching.
 */
interface UmaCacheUtil {

    /**
     * Caches the given [content].
     */
    fun cache(content: Content)

    /**
     * Caches the given [inputContent].
     *
     * The same behaviour as in [cache].
     */
    fun cache(inputContent: UmaInputContent)

    /**
     * Checks if the [Content] with the given [id] is cached.
     */
    fun isCached(id: String): Boolean

    /** The [UmaCacheUtil] builder. */
    class Builder(private val context: Context) {

        /** Default cache size is [DEFAULT_CACHE_SIZE] bytes. */
        private var maxCacheSize: Long = DEFAULT_CACHE_SIZE

        /** Default cache size is [DEFAULT_SINGLE_CONTENT_CACHE_SIZE] bytes. */
        private var singleContentCacheSize: Long = DEFAULT_SINGLE_CONTENT_CACHE_SIZE

        /** Default cache directory is "UmaCache" in the application cache directory. */
        private var cacheDirectory: File = File(this.context.cacheDir, "UmaCache")

        /**
         * Sets the [maxCacheSize].
         *
         * Specifies the size for entire cache.
         */
        fun setMaxCacheSize(size: Long): Builder {
            // The value is handed to UmaCacheUtilImpl unchanged; no range check happens in the
            // builder.
            this.maxCacheSize = size
            return this
        }

        /**
         * Sets the [singleContentCacheSize].
         *
         * Specifies the size for single content.
         */
        fun setSingleContentCacheSize(size: Long): Builder {
            this.singleContentCacheSize = size
            return this
        }

        /**
         * Sets the [cacheDirectory].
         *
         * Specifies the directory for cache.
         */
        fun setCacheDirectory(directory: File): Builder {
            // This replaces the default directory, which is derived from context.cacheDir when the
            // builder is created.
            this.cacheDirectory = directory
            return this
        }

        /** Builds the [UmaCacheUtil]. */
        fun build(): UmaCacheUtil {
            // The constructor takes the directory before the single-content size, unlike the field
            // order here; keep these positional arguments in the constructor's order.
            return UmaCacheUtilImpl(context, maxCacheSize, cacheDirectory, singleContentCacheSize)
        }
    }

    /**
     * The L suffix keeps the arithmetic in Long: 100 * 1024 * 1024 = 104,857,600 bytes. The
     * single-content default of -1 is passed through as is.
     */
    companion object {

        /** Default size of the entire cache in bytes. */
        const val DEFAULT_CACHE_SIZE: Long = 100L * 1024 * 1024

        /** Default size of a single content cache in bytes. */
        const val DEFAULT_SINGLE_CONTENT_CACHE_SIZE: Long = -1L
    }
}
