/*
 * Throttles seek-preview thumbnail loading. previewPositionChanged stores the latest pointer
 * position and starts a loop on the main looper that reschedules itself every frequency ms. On
 * each tick a new image is requested only if the position has moved more than step from the last
 * position served. The image URL is built from the folder parsed by setCurrentUri, the position
 * and thumbHeight, and loading runs in an IO scope that reports to the view callbacks.
 * closePreviewSession cancels the latest load, removes the handler message and zeroes both
 * positions.
 */
package tech.galvatix.player.internal.feature.thumbnails

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.internal.core.utils.LabeledHandler
import tech.galvatix.player.internal.core.utils.Utils
import kotlin.math.abs

internal class SeekPreviewPresenter(var thumbHeight: Int, private val view: SeekPreviewView) {
    interface SeekPreviewView {
        fun onImageFetched(image: Bitmap)
        fun onLoadError()
    }
    private var currentTrack: String? = null
    private val job by lazy { SupervisorJob() }
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + job) }
    private var lastRequestedPosition = 0L
    private var lastRespondedPosition = 0L
    private val labeledHandler by lazy { LabeledHandler(Looper.getMainLooper()) }
    private var lastLoadJob: Job? = null
    private var step = 10000L
    private var frequency = 200L

    private fun getThumbUrl(position: Long): String? {
        // For example, currentTrack "h/v.mp4", position 20000 and thumbHeight 90 give
        // "h/v.mp4/thumb-20000-h90.jpg"; the result is null before any track is set, so nothing
        // loads.
        return currentTrack?.let { "$it/thumb-$position-h$thumbHeight.jpg" }
    }

    private fun getThumbnail(position: Long) {
        // Each call overwrites the stored job, so closePreviewSession can cancel only the most
        // recent load.
        lastLoadJob = getThumbUrl(position)?.let {
            with(Utils) { it.loadBitmap(ioScope, view::onImageFetched, view::onLoadError) }
        }
    }

    private fun runPreviewJob() {
        // The comparison is strictly greater. With step 10000 and 0 served, a request at 15000
        // loads, but later requests at 20000 or 25000 are skipped until one differs from 15000 by
        // more than 10000.
        if (abs(lastRespondedPosition - lastRequestedPosition) > step) {
            lastRespondedPosition = lastRequestedPosition
            getThumbnail(lastRespondedPosition)
        }
        // The loop reschedules itself whether or not it loaded, so it keeps polling until
        // closePreviewSession removes the message.
        labeledHandler.postDelayed(frequency) { runPreviewJob() }
    }

    /**
     * Сбрасывает текущий прогресс
     */
    fun closePreviewSession() {
        lastLoadJob?.cancel()
        labeledHandler.removeMessage()
        lastRequestedPosition = 0L
        lastRespondedPosition = 0L
    }

    /**
     * Сообщает координату, на которой в данный момент находится UI указатель
     */
    fun previewPositionChanged(position: Long) {
        lastRequestedPosition = position
        // This check prevents a second polling loop from starting while one is already scheduled.
        if (!labeledHandler.hasActiveRunnable()) {
            runPreviewJob()
        }
    }

    /**
     * Инициализирует путь для текущего пути из плейлиста
     * Парсит путь до папки с превью.
     */
    fun setCurrentUri(trackUri: Uri) {
        // The regex is greedy, so it matches up to the last extension that is followed by "/" or
        // the end. For example, "h/v.mp4/" becomes "h/v.mp4". If nothing matches, the previous
        // currentTrack is kept.
        currentTrack = regex.find(trackUri.toString())
            .let { it?.value }
            ?.let { if (it.last() == '/') it.substring(0, it.length - 1) else it } ?: return
    }

    /**
     * Устанавливает шаг, при смещении больше которого будет происходить смена изображения
     * @param step - Шаг, в одном из которых будет происходить смена изображений.
     * @param frequency - частота обновления изображений(в мс).
     */
    fun setSeekParams(step: Long, frequency: Long) {
        this.step = step
        this.frequency = frequency
    }

    private companion object {
        private val regex: Regex by lazy {
            Regex("""^.+\.\w{2,5}(\/|$)""")
        }
    }
}
