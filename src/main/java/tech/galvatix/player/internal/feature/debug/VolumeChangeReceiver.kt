package tech.galvatix.player.internal.feature.debug

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaDrm
import android.widget.Toast
import com.google.android.exoplayer2.C
import java.util.LinkedList
import java.util.UUID
import tech.galvatix.player.internal.core.utils.Utils

/**
 * BroadcastReceiver extracts information about volume changes (only about STREAM_MUSIC)
 */
internal class VolumeChangeReceiver : BroadcastReceiver() {

    /**
     * Keeps only the latest six (direction, timestamp) entries.
     */
    private val directionQueue: LimitedQueue<Pair<Boolean, Long>> = LimitedQueue(MAX_QUEUE_SIZE)

    /**
     * Detects notification pattern
     * @return true:  if all queue elements is not the same and all queue elements occurred within 5 seconds
     * false: in any other case
     */
    private fun isNotificationEvent() = directionQueue.size == MAX_QUEUE_SIZE &&
            isQueueNeighborsAreDifferent() &&
            directionQueue.last.second.minus(directionQueue.first.second) < 5000

    /**
     * Compares the values of the queue elements,
     * so that the neighboring element does not duplicate the previous one
     * @return true:  if all queue elements is not the same
     * false: in any other case
     */
    private fun isQueueNeighborsAreDifferent(): Boolean {
        // first cannot throw here: isNotificationEvent checks that the queue is full before
        // calling this.
        var expected = directionQueue.first.first
        directionQueue.forEach {
            if (it.first != expected) {
                return false
            }
            // Neighbours must alternate, for example up, down, up, down, up, down.
            expected = !expected
        }
        return true
    }

    /**
     * Notify with Toast about a player
     */
    private fun notify(context: Context?) {
        context?.applicationContext?.also {
            // PlayReady is checked on Android TV and Widevine everywhere else.
            val scheme: UUID = if (Utils.isAndroidTV(context)) C.PLAYREADY_UUID else C.WIDEVINE_UUID
            val isSupported = MediaDrm.isCryptoSchemeSupported(scheme)

            Toast.makeText(it, "   4.2.0 \nDRM:$isSupported", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Takes current and previous value from intent extras and compare them
     */
    private fun saveDirection(intent: Intent) {
        // Missing extras default to 0. Equal values give diff 0, and no entry is recorded.
        val current = intent.getIntExtra(VOLUME, 0)
        val previous = intent.getIntExtra(PREV_VOLUME, 0)
        val diff = current - previous
        if (diff != 0) {
            val direction = if (diff > 0) VOLUME_UP else VOLUME_DOWN
            // Wall-clock time. Six alternating presses from 0 ms to 4999 ms fit the window under
            // 5000 ms.
            val now = System.currentTimeMillis()
            directionQueue.add(
                Pair(direction, now)
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val isMusicVolumeChanged = intent?.action == VOLUME_CHANGE_ACTION &&
                intent.getIntExtra(STREAM_MUSIC, 0) == AudioManager.STREAM_MUSIC
        if (isMusicVolumeChanged) {
            // intent is non-null here because the action comparison only matches a non-null
            // intent.
            saveDirection(intent!!)
            if (isNotificationEvent()) {
                // Clearing means a fresh six-press sequence is needed before the next toast.
                directionQueue.clear()
                notify(context)
            }
        }
    }

    /**
     * Extended LinkedList that removes the oldest element when adds the newest one if queue is fulled
     */
    class LimitedQueue<T> constructor(private val limit: Int) : LinkedList<T>() {

        override fun add(o: T): Boolean {
            // Drops the oldest element first, so size never exceeds limit.
            if (size == limit) {
                remove(first)
            }
            return super.add(o)
        }
    }

    companion object {
        const val VOLUME_CHANGE_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        private const val STREAM_MUSIC = "android.media.EXTRA_VOLUME_STREAM_TYPE"
        private const val PREV_VOLUME = "android.media.EXTRA_PREV_VOLUME_STREAM_VALUE"
        private const val VOLUME = "android.media.EXTRA_VOLUME_STREAM_VALUE"
        private const val MAX_QUEUE_SIZE = 6
        private const val VOLUME_UP = true
        private const val VOLUME_DOWN = false
    }
}
