/*
 * A custom Android view draws a playback progress bar and turns touches into seek positions sent
 * to a ProgressListener. It draws a background track, cached spans, the watched part, chapter gaps
 * cut out with a clearing paint, and a round indicator. Touch handling and onDraw share progress,
 * progressSeek and inSeekState: during a drag in the useNewTimelineBehavior mode, the indicator
 * follows progressSeek, the track thickens and the chapter under the finger is highlighted.
 * updateProgressSeek drives the delegate's timeline preview and haptics. In isAlwaysOnTop mode,
 * setAlpha and setVisibility keep the view shown and only scale the indicator through circleCoeff.
 */
package ru.renritec.rutubeplayer.ui.view.playback

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtChaptersInfo
import ru.renritec.rutubeplayer.model.RtVideoChapter

open class PlaybackView : View, IPlaybackView {

    /**
     * Receives this view and gets the info container, hideable set and preview parameters
     * forwarded from the setters and methods below.
     */
    protected val delegate: PlaybackProgressDelegate = PlaybackProgressDelegate(
        this
    )

    var progressInfoContainer: ViewGroup? = null
        set(value) {
            field = value
            delegate.setInfoContainer(field)
        }

    var progressHideableSet: Set<View>? = null
        set(value) {
            field = value
            delegate.setInfoHideableSet(field)
        }

    var isAlwaysOnTop = false
        set(value) {
            field = value
            // setAlpha and setVisibility change only circleCoeff while isAlwaysOnTop is set, so
            // leaving that mode restores the full-size indicator.
            if (!field) {
                circleCoeff = 1F
            }
            invalidate()
        }

    /**
     * скрыта ли кнопка-перемещатель. используется только в режиме isAlwaysOnTop
     */
    protected var isGone = false

    /**
     * скрывает полосу прогресса и отключает обработку касаний
     */
    var isHidden = false
        set(value) {
            field = value
            invalidate()
        }
    @JvmField protected var progress: Float = 0F
    var chapters: RtChaptersInfo? = null
    /**
     * последний тултип, найденный при перемотке плеера
     */
    open var lastSoughtChapter: RtVideoChapter? = null
    /**
     * режим redesign -> переход по главам в тайм лайне
     */
    protected var useNewTimelineBehavior = false

    /**
     * предыдущий тултип, найденный при перемотке плеера
     */
    open var prevSoughtChapter: RtVideoChapter? = null

    protected var spans: List<RtCacheSpan>? = null

    var circleRadius = 0F
        set(value) {
            field = value
            invalidate()
        }

    var lineHeight = 0F
        set(value) {
            field = value
            invalidate()
        }

    var seenLineColor = Color.BLUE
        set(value) {
            field = value
            invalidate()
        }
    protected var cachedLineColor = Color.CYAN
        set(value) {
            field = value
            invalidate()
        }

    protected var backgroundLineColor = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    protected val rect = RectF(0f, 0f, 0f, 0f)
    protected val rectHigh = RectF(0f, 0f, 0f, 0f)
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * SRC_OUT with a transparent source leaves transparent pixels wherever it draws, so each
     * chapter rectangle erases every layer drawn beneath it in that spot.
     */
    protected val transparentPaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    /**
     * Derived sizes: 1.5x and 3x lineHeight for the track in seek state and the highlighted
     * chapter, and the chapter gap width (0.375 of circleRadius).
     */
    protected var lineHeight2x: Float = 0F
    protected var lineHeight3x: Float = 0F
    protected var delta: Float = 0F
    /**
     * Multiplier on the indicator radius: 1 when shown, 0 when hidden, and the alpha value in
     * always-on-top mode.
     */
    protected var circleCoeff = 0F
    protected var progressWidth = 0f
    protected var progressWidthSeek = 0f
    /**
     * Equals progress except during a drag, when it holds the finger's position.
     */
    protected var progressSeek = 0f
    var progressListener: ProgressListener? = null

    constructor(ctx: Context, attrs: AttributeSet)
            : super(ctx, attrs) {
        // These run before the styled attributes are read; onSizeChanged recomputes them. After
        // that, a later change to lineHeight or circleRadius reaches them only on the next size
        // change.
        lineHeight2x = 1.5f * lineHeight
        lineHeight3x = 3f * lineHeight
        delta = 0.375f * circleRadius
        circleCoeff = 1F

        context.obtainStyledAttributes(attrs, R.styleable.PlaybackView).also {
            circleRadius = it.getDimension(R.styleable.PlaybackView_pvCircleRadius, circleRadius)
            lineHeight = it.getDimension(R.styleable.PlaybackView_pvLineHeight, lineHeight)
            seenLineColor = it.getColor(R.styleable.PlaybackView_pvPrimaryColor, seenLineColor)
            cachedLineColor = it.getColor(R.styleable.PlaybackView_pvCacheColor, cachedLineColor)
            backgroundLineColor =
                it.getColor(R.styleable.PlaybackView_pvBackgroundColor, backgroundLineColor)
            it.recycle()
        }
        // A hardware layer keeps the clearing done by transparentPaint inside this view's own
        // layer, so it does not reach the window behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    constructor(ctx: Context) : super(ctx) {
        lineHeight2x = 1.5f * lineHeight
        lineHeight3x = 3f * lineHeight
        delta = 0.375f * circleRadius
        circleCoeff = 1F
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isClickable || isHidden) return false
        if (isAlwaysOnTop && isGone) return false
        // halfRadius holds the full circleRadius. x is shifted by it and clamped to 0..fullWidth,
        // so both ends of the track map to 0 and 1. With width 200 and radius 10, fullWidth is
        // 180, a touch at 100 gives 90/180 = 0.5, and a touch at 5 gives 0.
        val halfRadius = circleRadius
        val fullWidth = width - 2 * halfRadius
        // The indicator centre is kept within one radius of each edge, and the hit region spans
        // six radii on each side. With width 200, radius 10 and progress 0.5, the centre is 100
        // and the region is 40..160.
        val progressPosR = Math.max(Math.min(this.progress * width, width - circleRadius), circleRadius)
        val coeffOfTouchArea = 6f
        val x = Math.min(fullWidth, Math.max(0f, event.x - halfRadius))
        val inCircleTouchRegion = event.x >= progressPosR - (coeffOfTouchArea * circleRadius)
                && event.x <= progressPosR + (coeffOfTouchArea * circleRadius)
        // With zero usable width, pos would divide by zero, so the event is consumed and ignored.
        if (fullWidth != 0f) {
            val pos: Float = x / fullWidth
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // в новом режиме разрешаем только перемотку по индикатору
                    if (inCircleTouchRegion || !useNewTimelineBehavior) {
                        // In the old mode inSeekState stays false and updateProgressSeek returns
                        // at once, so only the listener learns of the drag.
                        inSeekState = useNewTimelineBehavior
                        progressListener?.onIndicatorIsDragging(pos)
                        updateProgressSeek(pos)
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // в новом режиме разрешаем только перемотку по индикатору
                    if (inCircleTouchRegion && !inSeekState || inSeekState || !useNewTimelineBehavior) {
                        inSeekState = useNewTimelineBehavior
                        if (!inSeekState) {
                            progressListener?.onIndicatorIsDragging(pos)
                        } else {
                            progressListener?.onIndicatorIsDraggingAlter(pos)
                        }
                        updateProgressSeek(pos)
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // In the new mode, a release without an active seek ends without notifying the
                    // listener, so a tap away from the indicator does not seek.
                    if (!(inSeekState || !useNewTimelineBehavior)) {
                        return true
                    }
                    // Cleared before onProgressChange, so if the listener calls setProgress,
                    // progressSeek is synced to the new value.
                    inSeekState = false
                    progressListener?.onProgressChange(pos)
                    cancelProgressSeek()
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return true
    }

    override fun setAlpha(alpha: Float) {
        if (!isAlwaysOnTop) {
            super.setAlpha(alpha)
            return
        }

        // While isGone is set, the alpha is ignored and the indicator stays at zero size.
        circleCoeff = alpha * if (!isGone) 1f else 0f
        invalidate()
    }

    override fun setVisibility(visibility: Int) {
        if (!isAlwaysOnTop) {
            super.setVisibility(visibility)
            return
        }
        // The view itself is kept VISIBLE so the track keeps drawing; only isGone and the
        // indicator size change.
        if (this.getVisibility() == GONE || this.getVisibility() == INVISIBLE) {
            super.setVisibility(VISIBLE)
        }

        when (visibility) {
            INVISIBLE, GONE -> {
                isGone = true
                circleCoeff = 0F
            }
            else -> {
                isGone = false
                circleCoeff = 1F
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (isHidden) return
        if (width == 0) return

        progressWidth = width * progress
        rect.apply {
            left = 0f
            right = width.toFloat()
            when {
                inSeekState -> {
                    // The track grows to 1.5x only when a seek is in progress and chapters exist.
                    val len = chapters?.sorted?.size ?: 0
                    if (len > 0) {
                        top = (height - lineHeight2x) / 2f
                        bottom = top + lineHeight2x
                    } else {
                        top = (height - lineHeight) / 2f
                        bottom = top + lineHeight
                    }
                }
                else -> {
                    top = (height - lineHeight) / 2f
                    bottom = top + lineHeight
                }
            }
        }

        // background line
        paint.color = backgroundLineColor
        canvas?.drawRect(rect, paint)

        if (spans != null) {
            // остальное закешированное
            paint.color = cachedLineColor
            // Span ends are fractions of the width; the rect keeps the top and bottom set above.
            for ((start, end) in spans!!) {
                rect.left = width * start
                rect.right = width * end
                canvas?.drawRect(rect, paint)
            }
        }

        // watched
        rect.left = 0f
        rect.right = progressWidth
        paint.color = seenLineColor
        canvas?.drawRect(rect, paint)
        // end of watched
        // chapter lines
        val chapters = chapters
        if (chapters != null) {
            val len = chapters.sorted.size
            for (i in 0 until len) {
                // Each chapter boundary clears a gap of width delta left of the boundary, widened
                // to 1.3 delta left and 0.3 delta right during a seek. With width 300, radius 8
                // (delta 3) and a boundary at 0.5, the gap is 147..150 normally and 146.1..150.9
                // while seeking.
                rect.left = width * chapters.sorted[i] - delta * if (inSeekState) 1.3f else 1f
                rect.right = width * chapters.sorted[i] + delta * if (inSeekState) 0.3f else 0f
                canvas?.drawRect(rect, transparentPaint)
            }

            if (inSeekState) {
                val chapterSeek: RtVideoChapter? = chapters.findContaining(progressSeek)
                if (chapterSeek != null) {
                    rectHigh.top = (height - lineHeight3x) / 2f
                    rectHigh.bottom = rectHigh.top + lineHeight3x
                    // разделяем цветом тултипа в зависимости от прогресса на текущую и просмотренную
                    when {
                        // The chapter under progressSeek is coloured by playback progress. It is
                        // all seen colour once passed, all white if not reached, and split at
                        // progress when progress falls inside it.
                        progress >= chapterSeek.end -> {
                            rectHigh.left = chapterSeek.start * width
                            rectHigh.right = chapterSeek.end * width
                            paint.color = seenLineColor
                            canvas?.drawRect(rectHigh, paint)
                        }
                        progress <= chapterSeek.start -> {
                            rectHigh.left = chapterSeek.start * width
                            rectHigh.right = chapterSeek.end * width
                            paint.color = Color.WHITE
                            canvas?.drawRect(rectHigh, paint)
                        }
                        else -> {
                            // seen part
                            rectHigh.left = chapterSeek.start * width
                            rectHigh.right = progress * width
                            paint.color = seenLineColor
                            canvas?.drawRect(rectHigh, paint)
                            // not seen part
                            rectHigh.left = progress * width
                            rectHigh.right = chapterSeek.end * width
                            paint.color = Color.WHITE
                            canvas?.drawRect(rectHigh, paint)
                        }
                    }
                }
            }
        }
        // end of chapter lines

        paint.color = seenLineColor
        when {
            inSeekState -> {
                // During a seek the indicator follows progressSeek at 1.5x radius, clamped so the
                // circle stays inside the view.
                progressWidthSeek = Math.max(Math.min(width * progressSeek, width - circleRadius), circleRadius)
                canvas?.drawCircle(
                    progressWidthSeek,
                    height / 2f,
                    circleRadius * circleCoeff * 1.5f,
                    paint
                )
            }
            else -> {
                // progressWidth is overwritten here with the clamped centre, and the next onDraw
                // recomputes it from progress.
                progressWidth = Math.max(Math.min(progressWidth, width - circleRadius), circleRadius)
                canvas?.drawCircle(progressWidth, height / 2f, circleRadius * circleCoeff, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        lineHeight2x = 1.5f * lineHeight
        lineHeight3x = 3f * lineHeight
        delta = 0.375f * circleRadius
    }

    open fun setCacheSpans(spans: List<RtCacheSpan>) {
        this.spans = spans
        invalidate()
    }

    protected var inSeekState = false
    open fun setProgress(progress: Float) {
        // Clamped to 0..1. During a drag, progressSeek is left alone so the indicator stays under
        // the finger.
        this.progress = Math.max(Math.min(progress, 1F), 0F)
        if (!inSeekState) {
            this.progressSeek = this.progress
        }
        invalidate()
    }

    protected open fun cancelProgressSeek() {
        // Clearing both chapters means the first move of the next drag cannot trigger a haptic
        // pulse.
        delegate?.stopTimeLinePreview()
        lastSoughtChapter = null
        prevSoughtChapter = null
    }

    open fun setVideoChapters(chapters: RtChaptersInfo) {
        this.chapters = chapters
        invalidate()
    }

    open fun setVideoTimelinePreviewParams(thumbnailUrl: String?, imgHelper: PlaybackImgHelperContract?) {
        delegate?.setVideoTimelinePreviewParams(thumbnailUrl, imgHelper)
    }

    protected open fun updateProgressSeek(progressSeek: Float) {
        // превью показываем только в режиме редизайна
        if (!useNewTimelineBehavior) {
            return
        }

        this.progressSeek = progressSeek
        invalidate()
        // Shifting the previous result into prevSoughtChapter lets the check below detect crossing
        // into another chapter. With no chapters, both stay null and the duration sent is 0.
        prevSoughtChapter = lastSoughtChapter
        lastSoughtChapter = chapters?.findContainingFull(progressSeek)
        delegate?.updateTimeLinePreview(
            progressSeek,
            chapters?.duration ?: 0L,
            lastSoughtChapter?.name
        )
        if (lastSoughtChapter != null && prevSoughtChapter != null && !lastSoughtChapter!!.equals(prevSoughtChapter)) {
            // Fires only when both chapters are known and differ. The flag asks for the pulse even
            // when the system haptic setting is off.
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
    }

    /**
     * Returns the clamped playback progress, not the drag position.
     */
    override fun getProgress() = progress

    /**
     * onIndicatorIsDragging is called on a press and on old-mode moves, onIndicatorIsDraggingAlter
     * on new-mode moves, and onProgressChange on a release or cancel that ends a seek.
     */
    interface ProgressListener {
        fun onIndicatorIsDragging(progress: Float)
        fun onIndicatorIsDraggingAlter(progress: Float)
        fun onProgressChange(progress: Float)
    }
}
