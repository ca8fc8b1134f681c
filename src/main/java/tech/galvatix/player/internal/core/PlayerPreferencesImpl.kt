/*
 * Stores player settings in a private SharedPreferences file, fronted by in-memory caches so
 * repeated reads skip the preferences lookup. Each getter returns its cached value or else reads
 * the key, falling back to a default, and caches the result. Each setter updates the cache at once
 * and queues a commit() on a single-threaded IO scope. Writes therefore land in the order the
 * setters ran, while the caller's next read already sees the new value.
 */
package tech.galvatix.player.internal.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.downloading.getDefaultDownloadFolder

/**
 * commit() runs on ioScope's background thread rather than the caller's, which is why the
 * synchronous call is kept.
 */
@SuppressLint("ApplySharedPref")
@Suppress("RedundantVisibilityModifier")
internal class PlayerPreferencesImpl private constructor(private val context: Context) : PlayerPreferences {
    /**
     * Limiting parallelism to one keeps queued commits in launch order, so the last setter called
     * is what ends up on disk. SupervisorJob stops one failing write from cancelling the scope and
     * the writes queued after it.
     */
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    private val preferences: SharedPreferences = context.applicationContext
        .getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Each cache field is null until the first read fills it; a setter stores the new value so the
     * next read sees it before the write reaches preferences.
     */
    private var cachedDeviceId: String? = null
    private var cachedHasBigFullscreenDelay: Boolean? = null
    private var cachedIsCaptionBackgroundEnable: Boolean? = null
    private var cachedDownloadFolder: File? = null
    private var cachedActiveCaption: Caption? = null
    // Set once activeCaption is read or set, so a cached null (captions off) is not read again.
    private var isActiveCaptionCached = false

    /**
     * An absent key yields null, which is never cached, so each read of an unset id queries
     * preferences again.
     */
    override var deviceId: String?
        get() {
            return cachedDeviceId ?: preferences.getString(DEVICE_ID, null)?.also {
                cachedDeviceId = it
            }
        }
        set(value) {
            // The launch returns immediately; the cache is updated right away and the returned Job
            // is not kept.
            ioScope.launch {
                preferences.edit().putString(DEVICE_ID, value).commit()
            }.also { cachedDeviceId = value }
        }

    override var hasBigFullscreenDelay: Boolean
        get() {
            // A missing key reads as false, and that false is cached like a stored value.
            return cachedHasBigFullscreenDelay ?: preferences.getBoolean(HAS_BIG_FULLSCREEN_DELAY, false).also {
                cachedHasBigFullscreenDelay = it
            }
        }
        set(value) {
            ioScope.launch {
                preferences.edit().putBoolean(HAS_BIG_FULLSCREEN_DELAY, value).commit()
            }.also { cachedHasBigFullscreenDelay = value }
        }

    override var isCaptionBackgroundEnable: Boolean
        get() {
            return cachedIsCaptionBackgroundEnable ?: preferences.getBoolean(IS_CAPTION_BACKGROUND_ENABLED, false).also {
                cachedIsCaptionBackgroundEnable = it
            }
        }
        set(value) {
            ioScope.launch {
                preferences.edit().putBoolean(IS_CAPTION_BACKGROUND_ENABLED, value).commit()
            }.also {
                cachedIsCaptionBackgroundEnable = value
            }
        }

    override var activeCaption: Caption?
        get() {
            if (!isActiveCaptionCached) {
                // Only the title is persisted, so the caption is rebuilt from its title alone.
                cachedActiveCaption = preferences.getString(ACTIVE_CAPTION_TITLE, null)?.let { Caption(it) }
                isActiveCaptionCached = true
            }
            return cachedActiveCaption
        }
        set(value) {
                ioScope.launch {
                    // Passing null to putString removes the key, so turning captions off deletes
                    // the stored title.
                    preferences.edit().putString(ACTIVE_CAPTION_TITLE, value?.title).commit()
                }.also { cachedActiveCaption = value; isActiveCaptionCached = true }
        }

    override var downloadFolder: File
        get() {
            // The default folder is cached but not written, so preferences keep no entry until the
            // setter runs.
            return cachedDownloadFolder
                ?: (preferences.getString(DOWNLOAD_FOLDER, null)?.let { File(it) }
                    ?: context.getDefaultDownloadFolder()).also { cachedDownloadFolder = it }
        }
        set(value) {
            ioScope.launch {
                // The absolute path is stored so the getter can rebuild the File from the string.
                preferences.edit().putString(DOWNLOAD_FOLDER, value.absolutePath).commit()
            }.also { cachedDownloadFolder = value }
        }

    public companion object {
        private const val NAME = "UMA_PLAYER_PREFERENCES"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val HAS_BIG_FULLSCREEN_DELAY = "HAS_BIG_FULLSCREEN_DELAY"
        private const val IS_CAPTION_BACKGROUND_ENABLED = "IS_CAPTION_BACKGROUND_ENABLED"
        private const val DOWNLOAD_FOLDER = "DOWNLOAD_FOLDER"
        private const val ACTIVE_CAPTION_TITLE = "ACTIVE_CAPTION_TITLE"

        /**
         * Each call makes a separate instance with its own caches and write queue.
         */
        fun newInstance(context: Context): PlayerPreferences = PlayerPreferencesImpl(context)
    }

}
