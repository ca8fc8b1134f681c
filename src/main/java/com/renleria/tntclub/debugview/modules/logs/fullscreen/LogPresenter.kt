/*
 * Collects logcat lines into a rolling cache of mapped models and pushes a filtered list to the
 * view. onFirstViewAttach starts LogCat, launches a Default-dispatcher consumer that appends to
 * the cache under the presenter lock and sets cacheIsChanged, and starts a once-a-second poll that
 * refreshes the view when that flag is set. Changing the query or level refreshes at once.
 * openFullLog merges neighbouring entries that share a tag and level into one model for the full
 * view, and onDestroy stops the reader.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.debugview.modules.logs.LogLevel
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogViewModel
import com.renleria.tntclub.debugview.modules.logs.core.LogCat
import com.renleria.tntclub.debugview.modules.logs.mappers.LogMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class LogPresenter(private val logCat: LogCat, internal val logMapper: LogMapper) : BasePresenterKt<LogsView>() {

    private var queryTextForFilter = ""
    private var logLevelForFilter = LogLevel.VERBOSE
    /**
     * When the 201st item is added, the oldest one at index 0 is removed.
     */
    internal val maxCacheSize = 200
    internal var cacheOfLogs = mutableListOf<LogViewModel>()
    /**
     * Set by the consumer coroutine and cleared by the poll loop after each refresh.
     */
    internal var cacheIsChanged = false
    /**
     * Resets each item, then marks it when the previous visible item has the same tag and level;
     * for example, A/I, A/I, B/I gives false, true, false.
     */
    private fun assembleItemByTagAndLevel(list: List<LogViewModel>) {
        for (i in 0 until list.size) {
            val current = list[i]
            current.onlyMessage = false
            if (i > 0) {
                val prev = list[i - 1]
                if (prev.tag == current.tag && prev.level == current.level) {
                    current.onlyMessage = true
                }
            }
        }
    }

    private fun updateView() {
        synchronized(this) {
            // A blank query keeps everything; otherwise this is a case-sensitive substring match
            // on tag+message+time joined, so a match can span two fields.
            val filteredCache = cacheOfLogs.filter { (it.tag + it.message + it.time).contains(queryTextForFilter) || queryTextForFilter.isBlank() }
            // Keeps levels whose ordinal is at or above the selected level.
            val needLogsIsForViewOnScreen = filteredCache.filter { it.level.ordinal >= logLevelForFilter.ordinal }
            assembleItemByTagAndLevel(needLogsIsForViewOnScreen)
            viewState.setLogs(needLogsIsForViewOnScreen)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logCat.stopReading()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Uses the default channel capacity of 50.
        val receiveChannel = logCat.startAndGetReceiveChannel()

        launch(Dispatchers.Default) {
            while (!receiveChannel.isClosedForReceive) {
                // receive throws if the channel closes while waiting, which ends this coroutine.
                val line = receiveChannel.receive()
                synchronized(this@LogPresenter) {
                    // Lines the mapper returns null for are dropped, but the change flag is still
                    // set.
                    val mappedModel: LogViewModel? = logMapper.mapStringLogToModel(line)
                    mappedModel?.let { cacheOfLogs.add(it) }
                    if (cacheOfLogs.size > maxCacheSize) {
                        cacheOfLogs.removeAt(0)
                    }
                    cacheIsChanged = true
                }
            }
        }
        startViewing()
    }

    fun openFullLog(logViewModel: LogViewModel) {
        val viewState = viewState
        var modelForFullScreen: LogViewModel
        synchronized(this) {
            var elementWithCombinedValues = logViewModel.message
            val indexOfItemOnScreen = cacheOfLogs.indexOf(logViewModel)
            // Walks backward, then forward, from the tapped item, skipping the item itself and
            // stopping at the first different tag or level; for example, cached a, b, c sharing
            // tag and level, with b tapped, gives "a\nb\nc". If the item has already been evicted,
            // indexOf returns -1 and only its own message is shown.
            if (indexOfItemOnScreen >= 0) {
                // prepend preceding messages with the same tag and level
                for (i in indexOfItemOnScreen downTo 0) {
                    val current = cacheOfLogs[i]
                    if (current == logViewModel) continue
                    if (current.tag != logViewModel.tag || current.level != logViewModel.level) break
                    elementWithCombinedValues = "${current.message}\n$elementWithCombinedValues"
                }
                // append following messages with the same tag and level
                for (i in indexOfItemOnScreen until cacheOfLogs.size) {
                    val current = cacheOfLogs[i]
                    if (current == logViewModel) continue
                    if (current.tag != logViewModel.tag || current.level != logViewModel.level) break
                    elementWithCombinedValues = "$elementWithCombinedValues\n${current.message}"
                }
            }

            // A new model is built, so the cached item and its onlyMessage flag are left
            // unchanged.
            modelForFullScreen = LogViewModel(
                logViewModel.time,
                logViewModel.type,
                elementWithCombinedValues,
                logViewModel.tag,
                logViewModel.color,
                logViewModel.level,
                false
            )
        }
        // Called after the lock is released.
        viewState.showFullLog(modelForFullScreen)
    }

    /**
     * Refreshes immediately instead of waiting for the poll.
     */
    fun setQueryText(query: String) {
        queryTextForFilter = query
        updateView()
    }

    private fun startViewing() {
        // Loops until the presenter's scope is cancelled, so the consumer triggers at most one
        // refresh per second.
        launch() {
            while (true) {
                if (cacheIsChanged) {
                    updateView()
                    cacheIsChanged = false
                }
                delay(1000)
            }
        }
    }

    fun setLogLevelByOrdinal(ordinal: Int) {
        // An ordinal with no matching level keeps the current filter.
        logLevelForFilter = LogLevel.values().firstOrNull { it.ordinal == ordinal } ?: logLevelForFilter
        updateView()
    }

}
