/*
 * Load-error policy that gives every load error the same fixed 10-second retry delay, whatever its
 * kind. It sets the minimum retry count to zero and ignores task completion.
 */
package tech.galvatix.player.internal.feature.playback

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

internal class UmaErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = TIMEOUT_DELAY

    override fun getMinimumLoadableRetryCount(dataType: Int): Int = RETRY_COUNT

    override fun onLoadTaskConcluded(loadTaskId: Long) = Unit

    private companion object {
        private const val RETRY_COUNT: Int = 0

        private const val TIMEOUT_DELAY: Long = 10_000L
    }
}
