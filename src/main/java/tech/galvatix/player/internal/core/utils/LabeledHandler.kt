/*
 * Posts delayed lambdas tagged with an integer id, so they can later be checked for or cancelled
 * by that id; by default each handler uses its own id.
 */
package tech.galvatix.player.internal.core.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class LabeledHandler(mainLooper: Looper) : Handler(mainLooper) {

    fun postDelayed(
        delay: Long,
        runnableId: Int = jobId,
        func: () -> Unit
    ): Boolean {
        // The Runnable becomes the message callback, so the handler runs it directly; `what`
        // carries the id that hasMessages and removeMessages match on.
        val message = Message.obtain(this, Runnable { func() })
        message.what = runnableId
        return sendMessageDelayed(message, delay)
    }

    fun hasActiveRunnable(runnableId: Int = jobId): Boolean {
        return hasMessages(runnableId)
    }

    fun removeMessage(runnableId: Int = jobId) {
        removeMessages(runnableId)
    }

    /**
     * Taken from the shared companion counter at construction, so the first handler gets 0 and the
     * next gets 1.
     */
    private val jobId: Int = id++

    private companion object { var id = 0 }
}
