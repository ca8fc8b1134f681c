/*
 * Collects player ERROR events into a queue, filtered by the fetched log level, and sends them in
 * batches through the repository on a repeating timer. Errors arrive through onEvent, become items
 * on the IO scope and are appended under a lock on the list. The timer loop started in init sends
 * the newest items with the latest playback params and clears the queue on success.
 * ON_DESTROY_VIEW, or a log level of none, cancels the scope, which ends both the timer and
 * further saves.
 */
package tech.galvatix.player.internal.feature.reporting.errorlogger

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class ErrorLoggerComponent(
    private val delay: Long,
    private val repository: ErrorLoggerRepository,
    private val playbackParamsHolder: PlaybackParamsHolder,
) : PlayerEventListener, InternalPlayerEventListener, PlaybackParamsHolder.PlaybackParamsChangeListener {

    /**
     * Counts every error handled in saveItemErrorLog, stored or not, and supplies each item's no
     * value.
     */
    private var errorCount = 0

    /**
     * Null until the holder first reports params; read when a batch is built, so a batch carries
     * the params current at send time, not at error time.
     */
    private var playbackParams: PlaybackParam? = null

    /**
     * ERROR carries an error. Of the component events, ON_LOG_LEVEL_FETCHED carries the log level and ON_DESTROY_VIEW releases
     * this listener.
     */
    override val playerEvents = intArrayOf(UmaPlayerEvents.ERROR)

    override val componentEvents = intArrayOf(ComponentEvents.ON_LOG_LEVEL_FETCHED, ComponentEvents.ON_DESTROY_VIEW)

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
     */
    private val job: CompletableJob by lazy { SupervisorJob() }

    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + job) }

    @Volatile
    private var errorItems = mutableListOf<ErrorLog.ErrorItemLog>()

    private var logLevel = LOG_LEVEL_CRITICAL

    init {
        playbackParamsHolder.addListener(this)
        runPostDelayed()
    }

    private fun release() {
        playbackParamsHolder.removeListener(this)
        ioScope.cancel()
    }

    private fun sendErrors() {
        val (lastItems, queuedCount) = synchronized(errorItems) {
            // Takes the snapshot under the lock, then sends outside it so new errors can still be
            // queued during the send.
            errorItems.takeLast(MAX_ERROR_SENT_COUNT) to errorItems.size
        }
        if (lastItems.isNotEmpty()) {
            val isSuccessfullySent = repository.sendError(errorLog = ErrorLogMapper.getErrorLog(playbackParams, lastItems))
            if(isSuccessfullySent) {
                // Removes everything queued at snapshot time, not only the up to three items sent.
                // For example, with five queued, items three to five are sent and all five are
                // removed on success, while an item added during the send stays; on failure
                // nothing is removed.
                synchronized(errorItems) { errorItems.subList(0, queuedCount).clear() }
            }
        }
    }

    // Parsing errors of options, playlist or track info, and exceptions in options
    internal fun shouldSentryErrorBeSent(e: UmaErrorType): Boolean {
        // Example: type 1 with component 4 (CHUNK) gives false.
        return (((e.type == 1) && ((e.component == 0) || (e.component == 3) || (e.component == 1))) ||
            ((e.type == 3) && (e.component == 0)))
    }

    private fun updateLogLevel(optionLogLevel: Int) {
        // Values outside 0 to 2 are ignored.
        when(optionLogLevel) {
            in 0..2 -> {
                logLevel = optionLogLevel
                if (logLevel == LOG_LEVEL_NONE) {
                    // The scope is not recreated once cancelled, so a later level change does not
                    // restart sending or saving.
                    ioScope.cancel()
                }
            }
        }
    }

    companion object {

        internal const val MAX_ERROR_SENT_COUNT = 3

        internal const val LOG_LEVEL_NONE = 0

        internal const val LOG_LEVEL_CRITICAL = 1

        internal const val LOG_LEVEL_ALL = 2
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            ComponentEvents.ON_DESTROY_VIEW -> release()
            ComponentEvents.ON_LOG_LEVEL_FETCHED -> {
                (data?.get(EventBundleExtras.LOG_LEVEL) as? Int)?.let { updateLogLevel(it) }
            }
            UmaPlayerEvents.ERROR -> {
                (data?.get(EventBundleExtras.ERROR) as? UmaErrorType)?.let {
                    saveItemErrorLog(it)
                }
            }
        }
    }

    private fun runPostDelayed() {
        ioScope.launch {
            delay(delay)
            sendErrors()
            // Each pass launches the next only after its send returns, so sends never overlap and
            // no other coroutine removes items while sendErrors clears from the front.
            runPostDelayed()
        }
    }

    private fun saveItemErrorLog(error: UmaErrorType) = ioScope.launch {

        fun appendError(): Boolean{
            val errorItem = ErrorLogMapper.getErrorItemByUmaError(errorCount, error)
            errorItem.sentryEventId = if(shouldSentryErrorBeSent(error))
                repository.sendSentryMessage(errorItem)
            else null
            return synchronized(errorItems) { errorItems.add(errorItem) }
        }

        // At LOG_LEVEL_NONE nothing is appended; at critical level only errors flagged as critical
        // are appended.
        when (logLevel) {
            LOG_LEVEL_CRITICAL -> {
                if(error.isCritical) {
                    appendError()
                }
            }
            LOG_LEVEL_ALL -> appendError()
        }
        // Counted even when the error is skipped, so at critical level a skipped first error gives
        // the next stored item a no of 1.
        errorCount++
    }

    override fun onPlaybackParamsChanged(params: PlaybackParam) {
        playbackParams = params
    }
}
