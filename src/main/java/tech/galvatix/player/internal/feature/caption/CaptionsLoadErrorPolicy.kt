/*
 * Extends ExoPlayer's default load error policy so that failed caption chunk loads are not retried
 * and the end of a load task is ignored.
 */
package tech.galvatix.player.internal.feature.caption

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

private const val IGNORE_RETRY_MS = C.TIME_UNSET

/**
 * Captions chunk load error policy.
 * - w/o retry attempt
 */
internal class CaptionsLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

    /**
     * Returning C.TIME_UNSET tells the loader to make no retry, so the error is raised at once.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = IGNORE_RETRY_MS

    override fun onLoadTaskConcluded(loadTaskId: Long) = Unit //just ignore
}
