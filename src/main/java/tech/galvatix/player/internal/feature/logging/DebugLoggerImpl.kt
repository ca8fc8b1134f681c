package tech.galvatix.player.internal.feature.logging

import android.util.Log

/**
 * The player's log, written to logcat.
 */
internal class DebugLoggerImpl {

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun d(tag: String, message: String, t: Throwable? = null) {
        Log.d(tag, message, t)
    }

    fun e(tag: String, message: String?, t: Throwable) {
        Log.e(tag, message, t)
    }
}
