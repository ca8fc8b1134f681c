/*
 * Groups small helpers: name-based UUIDs, TV detection, logging through one debug logger, loading
 * a bitmap from a URL on a coroutine with its result delivered on the main thread, and main-looper
 * delays.
 */
package tech.galvatix.player.internal.core.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.feature.logging.DebugLoggerImpl

internal object Utils {

    private const val TAG = "UmaPlayerLog"
    private const val THUMB_TIMEOUT = 300

    val isSupportMultiWindow =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.M

    private val logger = DebugLoggerImpl()

    /**
     * The same input string always yields the same name-based UUID text.
     */
    fun getUuidFromString(str: String): String {
        val bytes = str.toByteArray(Charsets.UTF_8)
        return UUID.nameUUIDFromBytes(bytes).toString()
    }

    fun isAndroidTV(context: Context): Boolean {
        // Returns false when the service is not a UiModeManager, because the safe cast then yields
        // null.
        return (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun print(message: String) {
        logger.i(TAG, message)
    }

    fun print(tag: String, message: String) {
        logger.i(tag, message)
    }

    fun printDebug(message: String, t: Throwable? = null) {
        logger.d(TAG, message, t)
    }

    @JvmOverloads
    fun printError(t: Throwable, message: String? = null) {
        logger.e(TAG, message, t)
    }

    /**
     * The download runs on the given scope's dispatcher, and onSuccess or onError is then called
     * on Dispatchers.Main; the returned Job lets the caller cancel the load.
     */
    fun String.loadBitmap(
        scope: CoroutineScope,
        onSuccess: (Bitmap) -> Unit,
        onError: (() -> Unit)? = null
    ): Job = scope.launch {
        val bitmap = try {
            (URL(this@loadBitmap).openConnection())
                .apply { connectTimeout = THUMB_TIMEOUT }
                .getInputStream()
                .let { stream -> BitmapFactory.decodeStream(stream) }
        } catch (t: Throwable) {
            // Any thrown failure, such as a malformed URL, becomes null, and decodeStream returns
            // null for undecodable data, so both cases reach onError.
            null
        }
        withContext(Dispatchers.Main) {
            if (bitmap != null) onSuccess(bitmap) else onError?.invoke()
        }
    }

    /**
     * Only Exception is caught, so Errors still propagate; a func that returns null looks the same
     * as a failure.
     */
    inline fun <T> tryOrNull(func: () -> T): T? {
        return try {
            func()
        } catch (t: Exception) {
            null
        }
    }

    fun runDelayed(runnable: Runnable, delay: Long): Boolean {
        return Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
    }
}
