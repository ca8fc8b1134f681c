/*
 * A seek bar view that draws a playback timeline and turns touch drags into progress values for a
 * listener. The timeline has a background track, cached ranges, the watched part, chapter
 * separators and a round thumb. With the new timeline behavior on, a drag that starts on the thumb
 * enters a seek state: the track thickens, the chapter under the finger is drawn taller and split
 * into watched and unwatched parts, and the thumb grows. Each seek position is looked up on one
 * background thread shared by all instances. The results are posted to the main thread to update
 * the delegate's preview and to vibrate when the sought chapter changes. Chapter geometry is
 * rebuilt by a one-shot global layout listener, which setVideoChapters registers and configuration
 * changes register again.
 */
package ru.renritec.rutubeplayer.ui.view.playback

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import java.util.concurrent.Executors

import kotlin.math.abs

import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtChaptersInfo
import ru.renritec.rutubeplayer.model.RtVideoChapter

class PlaybackViewAlter : PlaybackView {

    /**
     * Minimum change in seek progress that updateProgressSeek acts on: from 0.50000 to 0.50005 the
     * difference is 0.00005, so the call returns without a lookup.
     */
    private val THRESHOLD = 0.0001

    /**
     * разделители между главами
     */
    private val rect4 = RectF(0f, 0f, 0f, 0f)
    /**
     * Geometry of the background track, filled by calculateChaptersLayout; its vertical span is
     * copied into rect2 and rect3 so all three bands line up.
     */
    private val rect1 = RectF(0f, 0f, 0f, 0f)
    private val paint1 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect2 = RectF(0f, 0f, 0f, 0f)
    private val path2 = Path()
    private val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect3 = RectF(0f, 0f, 0f, 0f)
    private val paint3 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect4Seek = RectF(0f, 0f, 0f, 0f)
    /**
     * Holds one rectangle per chapter boundary in normal state, while path41Seek holds the wider
     * and taller variant used in seek state; both are reset before each rebuild so boundaries
     * don't pile up.
     */
    private val path41 = Path()
    private val path41Seek = Path()
    /**
     * Transparent paint with SRC_OUT transfer mode.
     */
    private val paint4: Paint = Paint()
        .apply {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }

    /**
     * RECTS 5 - две зоны главы - часть той, которую посмотрели и часть которую не посмотрели
     */
    private val rect51 = RectF(0f, 0f, 0f, 0f)
    private val rect52 = RectF(0f, 0f, 0f, 0f)
    private val paint51 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paint52 = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Текущая позиция тяга - Круглый
     */
    private var circleData6 = Array(3) { 0f }
    /**
     * Thumb colour; circleData6 holds the thumb's x, y and radius in that order.
     */
    private val paint6 = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * предыдущая глава на которую переместили прогресс
     */
    private var prevSoughtChapter2: RtVideoChapter? = null

    /**
     * Chapter from findContainingFull for the latest seek position; its name goes to the preview
     * and it is compared with prevSoughtChapter2 to decide on vibration.
     */
    override var lastSoughtChapter: RtVideoChapter? = null
    /**
     * Chapter from findContaining for the latest seek position; onDraw draws it as the taller
     * highlight while seeking.
     */
    private var lastSoughtChapterReduced: RtVideoChapter? = null

    private val service = SHARED_SERVICE
    /**
     * Main-thread handler that brings the results of background lookups back to where the delegate
     * and haptics are touched.
     */
    private val _handler = Handler(Looper.getMainLooper())

    /**
     * пересчитать внутренные позиций каждого виджета плашки после изменения главы или инициализации
     */
    private fun calculateChaptersLayout() {
        // Paths are cleared first because each chapter boundary is added to them again below.
        path41.reset()
        path41Seek.reset()
        path2.reset()
        invalidate()
        progressWidth = progress * width
        rect1.left = 0f
        rect1.right = width.toFloat()
        // In seek state with at least one chapter the track uses the 1.5x height. Otherwise it
        // keeps the base height, centred vertically: height 40 and lineHeight 4 give top 18 and
        // bottom 22.
        if (inSeekState) {
            val chaptersSize = chapters?.sorted?.size ?: 0
            if (chaptersSize > 0) {
                rect1.top = (height - lineHeight2x) / 2
                rect1.bottom = rect1.top + lineHeight2x
            } else {
                rect1.top = (height - lineHeight) / 2
                rect1.bottom = rect1.top + lineHeight
            }
        } else {
            rect1.top = (height - lineHeight) / 2
            rect1.bottom = rect1.top + lineHeight
        }
        paint1.color = backgroundLineColor
        rect2.top = rect1.top
        rect2.bottom = rect1.bottom
        spans?.let {
            paint2.color = cachedLineColor
            it.forEach { (start, end) ->
                rect.left = start * width
                rect.right = end * width
            }
        }
        rect3.top = rect1.top
        rect3.bottom = rect1.bottom
        rect3.left = 0f
        rect3.right = progressWidth
        paint3.color = seenLineColor
        // Normal separators always use the base line height; the seek variant is taller only when
        // chapters exist.
        rect4.top = (height - lineHeight) / 2
        rect4.bottom = rect4.top + lineHeight
        val chaptersSize = chapters?.sorted?.size ?: 0
        if (chaptersSize > 0) {
            rect4Seek.top = (height - lineHeight2x) / 2
            rect4Seek.bottom = rect4Seek.top + lineHeight2x
        } else {
            rect4Seek.top = rect4.top
            rect4Seek.bottom = rect4.bottom
        }
        chapters?.let {
            it.sorted.forEachIndexed { index, _ ->
                rect4Seek.left = it.sorted[index] * width - delta * 1.3f
                rect4Seek.right = it.sorted[index] * width + delta * 0.3f
                path41Seek.addRect(rect4Seek, Path.Direction.CW)
                rect4.left = it.sorted[index] * width - delta * 1.0f
                rect4.right = it.sorted[index] * width + delta * 0.0f
                path41.addRect(rect4, Path.Direction.CW)
            }
            if (inSeekState) {
                // Only the chapter under the seek position gets the 3x tall highlight geometry.
                val currentChapter: RtVideoChapter? = it.findContaining(progressSeek)
                currentChapter?.let { chapter ->
                    rect51.top = (height - lineHeight3x) / 2
                    rect51.bottom = rect51.top + lineHeight3x
                    rect52.top = (height - lineHeight3x) / 2
                    rect52.bottom = rect52.top + lineHeight3x
                    // Three cases: the whole chapter is watched, none of it is, or it is split at
                    // the progress point into a watched rect51 and an unwatched rect52.
                    if (progress >= chapter.end) {
                        rect51.left = chapter.start * width
                        rect51.right = chapter.end * width
                        paint51.color = seenLineColor
                    } else if (progress <= chapter.start) {
                        rect51.left = chapter.start * width
                        rect51.right = chapter.end * width
                        paint51.color = Color.WHITE
                    } else {
                        rect51.left = chapter.start * width
                        rect51.right = progress * width
                        paint51.color = seenLineColor
                        rect52.left = progress * width
                        rect52.right = chapter.end * width
                        paint52.color = Color.WHITE
                    }
                }
            }
        }
        paint6.color = seenLineColor
        if (inSeekState) {
            progressWidthSeek = width * progressSeek
            // The thumb centre is clamped to [circleRadius, width - circleRadius] so the circle
            // stays inside the view; in seek state its radius is 1.5 times the normal radius.
            progressWidthSeek = Math.max(Math.min(progressWidthSeek, width - circleRadius), circleRadius)
            circleData6[0] = progressWidthSeek
            circleData6[1] = height / 2f
            circleData6[2] = circleRadius * circleCoeff * 1.5f
        } else {
            progressWidth = Math.max(Math.min(progressWidth, width - circleRadius), circleRadius)
            circleData6[0] = progressWidthSeek
            circleData6[1] = height / 2f
            circleData6[2] = circleRadius * circleCoeff
        }
    }

    private val chaptersLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before computing, so each registration triggers exactly
            // one recalculation after the next layout pass, when width and height are known.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            calculateChaptersLayout()
        }
    }

    /**
     * создать заново в краях прямоугольников для разметки зависящей версии экрана
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-registering through setVideoChapters recomputes chapter geometry after the layout
        // that follows the configuration change.
        if (chapters != null) {
            setVideoChapters(chapters!!)
        }
    }

    /**
     * конструктор для сторонней разметки с атрибутами
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaybackView)
        // Radius and line height default to 0 when the attributes are absent, while the colours
        // keep their current values as defaults.
        circleRadius = typedArray.getDimension(R.styleable.PlaybackView_pvCircleRadius, 0f)
        lineHeight = typedArray.getDimension(R.styleable.PlaybackView_pvLineHeight, 0f)
        seenLineColor = typedArray.getColor(R.styleable.PlaybackView_pvPrimaryColor, seenLineColor)
        cachedLineColor = typedArray.getColor(R.styleable.PlaybackView_pvCacheColor, cachedLineColor)
        backgroundLineColor = typedArray.getColor(R.styleable.PlaybackView_pvBackgroundColor, backgroundLineColor)
        typedArray.recycle()
        // Renders the view into its own hardware layer, so pixels drawn with a transfer mode
        // combine with this view's content in that layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * конструктор
     */
    constructor(ctx: Context) : super(ctx)

    /**
     * передать делегату параметры предпросмотра таймлайна
     */
    override fun setVideoTimelinePreviewParams(
        thumbnailUrl: String?,
        imgHelper: PlaybackImgHelperContract?
    ) {
        delegate?.setVideoTimelinePreviewParams(thumbnailUrl, imgHelper)
    }

    /**
     * предыдущая глава нужна, чтобы определить необходимость вибрации при смене главы
     */
    override var prevSoughtChapter: RtVideoChapter?
        get() = prevSoughtChapter2
        set(prevSoughtChapter) {
            // Writes the same backing field that the background lookup in updateProgressSeek
            // assigns directly.
            prevSoughtChapter2 = prevSoughtChapter
        }

    @Suppress("unused")
    fun enableNewTimelineBehavior(enabled: Boolean) {
        // When false, updateProgressSeek does nothing and touches never set seek state, because
        // seek state is assigned from this flag.
        useNewTimelineBehavior = enabled
    }

    override fun setCacheSpans(spans: List<RtCacheSpan>) {
        // The new spans are drawn by onDraw on the invalidation that follows.
        this.spans = spans
        path2.reset()
        invalidate()
    }

    override fun setAlpha(alpha: Float) {
        // Without the always-on-top mode this is plain view alpha.
        if (!isAlwaysOnTop) {
            super.setAlpha(alpha)
            return
        }
        // In always-on-top mode the view stays opaque and alpha scales the thumb radius instead:
        // alpha 0.5 halves the radius, and a hidden view gets radius 0.
        circleCoeff = alpha * (if (isGone) 0f else 1f)
        invalidate()
    }

    override fun setVisibility(visibility: Int) {
        if (!isAlwaysOnTop) {
            super.setVisibility(visibility)
            return
        }
        // In always-on-top mode the view itself is forced back to VISIBLE, and a request to hide
        // only sets isGone and shrinks the thumb to zero. The track keeps drawing, and
        // onTouchEvent rejects touches while isGone is set.
        if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
            super.setVisibility(VISIBLE)
        }
        if (visibility == INVISIBLE || visibility == GONE) {
            isGone = true
            circleCoeff = 0f
        } else {
            isGone = false
            circleCoeff = 1f
        }
        invalidate()
    }

    /**
     * пересчитать высоты линий и отступы после изменения размеров
     */
    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int
    ) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Derived sizes: lineHeight 4 gives a 6 px seek track and a 12 px chapter highlight, and
        // circleRadius 8 gives delta 3 for the separator widths.
        lineHeight2x = lineHeight * 1.5f
        lineHeight3x = lineHeight * 3f
        delta = circleRadius * 0.375f
    }

    /**
     * рисуется заново при изменении содержимого через setCacheSpans, setVideoChapters или updateProgressSeek
     */
    override fun onDraw(canvas: Canvas?) {
        // Nothing is drawn while hidden or before the view has a width, since every x position is
        // a fraction of width.
        if (isHidden) {
            return
        }
        if (width == 0) {
            return
        }
        // Drawing order matters: background track, then cached spans, then the watched part, then
        // separators and the chapter highlight on top, and the thumb last.
        progressWidth = progress * width
        rect.left = 0f
        rect.right = width.toFloat()
        if (inSeekState) {
            val chaptersSize = chapters?.sorted?.size ?: 0
            if (chaptersSize > 0) {
                rect.top = (height - lineHeight2x) / 2
                rect.bottom = rect.top + lineHeight2x
            } else {
                rect.top = (height - lineHeight) / 2
                rect.bottom = rect.top + lineHeight
            }
        } else {
            rect.top = (height - lineHeight) / 2
            rect.bottom = rect.top + lineHeight
        }
        paint.color = backgroundLineColor
        canvas?.drawRect(rect, paint)
        spans?.let {
            paint.color = cachedLineColor
            it.forEach { (start, end) ->
                rect.left = start * width
                rect.right = end * width
                canvas?.drawRect(rect, paint)
            }
        }
        rect.left = 0f
        rect.right = progressWidth
        paint.color = seenLineColor
        canvas?.drawRect(rect, paint)
        // Separators are drawn after the bands so they paint over them; the seek path is used in
        // seek state.
        if (chapters != null) {
            if (inSeekState) {
                canvas?.drawPath(path41Seek, transparentPaint)
            } else {
                canvas?.drawPath(path41, transparentPaint)
            }
            if (inSeekState) {
                lastSoughtChapterReduced?.let {
                    rectHigh.top = (height - lineHeight3x) / 2
                    rectHigh.bottom = rectHigh.top + lineHeight3x
                    // With width 1000, chapter 0.3–0.6 and progress 0.4, the highlight is seen
                    // colour from 300 to 400 and white from 400 to 600.
                    if (progress >= it.end) {
                        rectHigh.left = it.start * width
                        rectHigh.right = it.end * width
                        paint.color = seenLineColor
                        canvas?.drawRect(rectHigh, paint)
                    } else if (progress <= it.start) {
                        rectHigh.left = it.start * width
                        rectHigh.right = it.end * width
                        paint.color = Color.WHITE
                        canvas?.drawRect(rectHigh, paint)
                    } else {
                        rectHigh.left = it.start * width
                        rectHigh.right = progress * width
                        paint.color = seenLineColor
                        canvas?.drawRect(rectHigh, paint)
                        rectHigh.left = progress * width
                        rectHigh.right = it.end * width
                        paint.color = Color.WHITE
                        canvas?.drawRect(rectHigh, paint)
                    }
                }
            }
        }
        paint.color = seenLineColor
        if (inSeekState) {
            progressWidthSeek = width * progressSeek
            // In seek state the thumb follows progressSeek rather than progress and is drawn at
            // 1.5 times the radius; both cases are clamped to stay inside the view.
            progressWidthSeek = Math.max(Math.min(progressWidthSeek, width - circleRadius), circleRadius)
            canvas?.drawCircle(progressWidthSeek, height / 2f, circleRadius * circleCoeff * 1.5f, paint)
        } else {
            progressWidth = Math.max(Math.min(progressWidth, width - circleRadius), circleRadius)
            canvas?.drawCircle(progressWidth, height / 2f, circleRadius * circleCoeff, paint)
        }
    }

    /**
     * обработка перетаскивания ползунка по таймлайну
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A non-clickable or hidden view lets the touch pass to others by returning false.
        if (!isClickable || isHidden) {
            return false
        }
        if (isAlwaysOnTop && isGone) {
            return false
        }
        // The usable track excludes one radius at each end. With width 200 and radius 10 the track
        // is 180, so a touch at x = 100 gives 90 / 180 = 0.5, and x = 5 clamps to 0.
        val trackWidth: Float = width - (circleRadius * 2)
        val curProgressWidth = Math.min(trackWidth, Math.max(0f, event!!.x - circleRadius))
        // The thumb hit zone reaches six radii either side of the current thumb position; this
        // local delta is separate from the separator delta.
        val handlePosition: Float =
            Math.max(Math.min(progress * width, width - circleRadius), circleRadius)
        val delta = circleRadius * 6f
        val inHandle: Boolean =
            (handlePosition - delta) <= event.x && event.x <= (handlePosition + delta)
        // A zero-length track would make the division below produce NaN, so the event is consumed
        // without any progress update.
        if (trackWidth == 0f) {
            return true
        }
        val newProgress: Float = curProgressWidth / trackWidth
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Under the new behavior a press away from the thumb is consumed but starts
                // nothing.
                if (!inHandle && useNewTimelineBehavior) {
                    return true
                }
                inSeekState = useNewTimelineBehavior
                progressListener?.onIndicatorIsDragging(newProgress)
                updateProgressSeek(newProgress)
                // Keeps scrolling parents from taking over the gesture while dragging.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Reduces to: with the new behavior, ignore moves outside the thumb unless a seek
                // is already under way. Once seeking, the finger may leave the hit zone.
                if ((!inHandle || inSeekState) && !inSeekState && useNewTimelineBehavior) {
                    return true
                }
                inSeekState = useNewTimelineBehavior
                if (!useNewTimelineBehavior) {
                    progressListener?.onIndicatorIsDragging(newProgress)
                } else {
                    progressListener?.onIndicatorIsDraggingAlter(newProgress)
                }
                this.updateProgressSeek(newProgress)
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Under the new behavior only a seek that was actually started is finished and
                // reported.
                if (!inSeekState && useNewTimelineBehavior) {
                    return true
                }
                inSeekState = false
                progressListener?.onProgressChange(newProgress)
                // Queued behind any pending chapter lookups and then posted, so it runs after the
                // preview updates they post to the main thread.
                service.execute {
                    _handler.post {
                        delegate?.stopTimeLinePreview()
                        lastSoughtChapter = null
                        prevSoughtChapter2 = null
                    }
                }
                // Lets the parent intercept touches again once the drag ends.
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Other actions are consumed so the view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * после изменения позиции - визуальное положение тяга
     */
    override fun updateProgressSeek(value: Float) {
        // Seek tracking exists only under the new behavior.
        if (!useNewTimelineBehavior) {
            return
        }
        if (abs(progressSeek - value) < THRESHOLD) {
            return
        }
        progressSeek = value
        // Chapter lookups run in order on the shared background thread. prevSoughtChapter2 must take the
        // old lastSoughtChapter before lastSoughtChapter is overwritten, or the two always match
        // and the chapter-change vibration never fires.
        service.execute {
            prevSoughtChapter2 = lastSoughtChapter
            // The reduced chapter drives the highlight in onDraw, and postInvalidate is used
            // because this runs off the main thread.
            lastSoughtChapterReduced = chapters?.findContaining(value)
            postInvalidate()
            lastSoughtChapter = chapters?.findContainingFull(value)
            _handler.post {
                // Preview gets duration 0 when no chapters are set.
                delegate?.updateTimeLinePreview(value, chapters?.duration ?: 0L, lastSoughtChapter?.name)
                // Vibrates only when moving from one known chapter to a different one, so entering
                // the first chapter from none gives no feedback.
                if (lastSoughtChapter != null && prevSoughtChapter2 != null && lastSoughtChapter!! != prevSoughtChapter2!!) {
                    // FLAG_IGNORE_GLOBAL_SETTING makes the feedback happen regardless of the
                    // user's system haptic setting.
                    this@PlaybackViewAlter.performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
            }
        }
    }

    /**
     * очистить предпросмотр при таймлайне завершении прогресса сэкка
     */
    override fun cancelProgressSeek() {
        // Same reset as on release, but posted straight to the main thread without passing through
        // the background queue.
        _handler.post {
            delegate?.stopTimeLinePreview()
            lastSoughtChapter = null
            prevSoughtChapter2 = null
        }
    }

    /**
     * задать главы видео и пересчитать разметку после следующего layout
     */
    override fun setVideoChapters(chapters: RtChaptersInfo) {
        this.chapters = chapters
        // Remove-then-add keeps a single registration when chapters are set repeatedly before a
        // layout happens.
        viewTreeObserver.removeOnGlobalLayoutListener(chaptersLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(chaptersLayoutListener)
    }

    private companion object {
        // One background thread shared by all instances, so lookups run in submission order and
        // no threads pile up as views are recreated.
        private val SHARED_SERVICE = Executors.newSingleThreadExecutor()
    }
}
