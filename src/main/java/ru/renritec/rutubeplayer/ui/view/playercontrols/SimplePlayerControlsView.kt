/*
 * Player control overlay inflated from the layout given by the rcLayout attribute. It finds the
 * play, fullscreen, time, chapter, error, ad, next/previous, collapse and cast views, sends their
 * clicks to an IPlayerControlsListener, and offers IPlayerControls setters through which the
 * player pushes text, progress and state into them. Which groups of views are shown is decided by
 * a ViewSwitcher keyed by PlayerUiState. createViewSwitcher rebuilds it, keeping the current
 * states, when fullscreen, live mode, the overlay or the keep-outer flag changes. Two playback
 * bars, inner and outer, receive the same progress, cache, chapters and preview data, and
 * fullscreen decides which of them is laid out.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import ru.renritec.rutubeplayer.helper.formatTimeForPlayer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.model.PlayButtonState
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtChaptersInfo
import ru.renritec.rutubeplayer.ui.view.PlayerSelectVideoView
import ru.renritec.rutubeplayer.ui.view.playback.PlaybackImgHelperContract
import ru.renritec.rutubeplayer.ui.view.playback.PlaybackView
import ru.renritec.rutubeplayer.ui.view.playback.PlaybackViewAlter
import ru.renritec.rutubeplayer.ui.view.viewswitcher.ViewSwitcher
import ru.renritec.rutubeplayer.ui.view.viewswitcher.ViewSwitcherOpacityProvider

open class SimplePlayerControlsView : FrameLayout, IPlayerControls {
    private val TAG: String by lazy { SimplePlayerControlsView::class.java.simpleName }

    /**
     * Formats the start time of a scheduled stream in updateTimedError, for example "05-03-2024
     * 18:30", using the default locale's digits and the default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val startSdf: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
    private var playButton: ImageButton? = null
    private var fullscreenBtn: ImageButton? = null
    private var durationTV: TextView? = null
    private var progressTV: TextView? = null
    private var chapterName: TextView? = null
    private var progressInfoContainer: LinearLayout? = null
    private var errorDescriptionTV: TextView? = null
    private var errorUrlTV: TextView? = null
    private var errorIV: ImageView? = null
    private var errorButton: Button? = null
    private var errorTitle: TextView? = null
    /**
     * Stays 0 unless the rcLayout attribute is present, so the view can only be inflated when that
     * attribute names a layout.
     */
    private var layoutId = 0

    /**
     * Rebuilds the view switcher on every assignment, because the flag is only read in the
     * non-fullscreen branch of createViewSwitcher, where it sets isAlwaysOnTop on the outer bar.
     */
    var keepVideoPlaybackControlOuter: Boolean = false
        set(value) {
            field = value
            createViewSwitcher()
        }
    /**
     * Null until the constructor assigns fullscreenMode, whose setter builds the first switcher;
     * switchToState dereferences it with !!.
     */
    private var viewSwitcher: ViewSwitcher<PlayerUiState>? = null

    lateinit var menuBtn: ImageView
    lateinit var videoPlaybackControlInner: PlaybackViewAlter
    lateinit var videoPlaybackControlOuter: PlaybackViewAlter
    internal lateinit var container: ViewGroup
    private lateinit var adLayout: ViewGroup
    private lateinit var adSkipTV: TextView
    private lateinit var adPlaybackControl: PlaybackView
    private lateinit var adTimeLeftTV: TextView
    private lateinit var adWebsiteTV: TextView
    private lateinit var prevBtn: ImageView
    private lateinit var nextBtn: ImageView
    private lateinit var playerSelectVideoView: PlayerSelectVideoView
    private lateinit var collapseBtn: ImageView
    private lateinit var collapseBtnContainer: FrameLayout
    private lateinit var mMediaRouteBtn: MediaRouteButton

    /**
     * True only for a live stream without DVR. setLiveStreamMode sets it and createViewSwitcher
     * reads it to skip all playback-bar layout work.
     */
    private var isLiveDvrForbidden: Boolean = false

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.SimplePlayerControlsView).run {
            layoutId = getResourceId(R.styleable.SimplePlayerControlsView_rcLayout, layoutId)
            recycle()
        }

        // Everything below looks views up by id in this inflated layout. The error title,
        // description, link and button and the play button are later dereferenced with !!, so the
        // layout must contain them.
        LayoutInflater.from(context).inflate(layoutId, this)
        container = findViewById(R.id.pclContainerWithMottomMargin)
        playButton = findViewById(R.id.pclPlayPause)
        fullscreenBtn = findViewById(R.id.plcFullscreen)
        durationTV = findViewById(R.id.pclDurationTime)
        progressTV = findViewById(R.id.pclProgressTime)
        chapterName = findViewById(R.id.pclChapterName)
        videoPlaybackControlInner = findViewById(R.id.pclPlaybackInner)
        videoPlaybackControlOuter = findViewById(R.id.pclPlaybackOuter)
        progressInfoContainer = findViewById(R.id.progressInfoContainer)

        errorDescriptionTV = findViewById(R.id.pelDescription)
        errorUrlTV = findViewById(R.id.pelLink)
        errorIV = findViewById(R.id.pelImage)
        errorButton = findViewById(R.id.pelButton)
        errorTitle = findViewById(R.id.pelTitle)

        adLayout = findViewById(R.id.pclAdControls)
        adSkipTV = findViewById(R.id.palSkipBtn)
        adPlaybackControl = findViewById(R.id.palPlayback)
        adTimeLeftTV = findViewById(R.id.palTimeLeft)
        adWebsiteTV = findViewById(R.id.palWebsite)

        menuBtn = findViewById(R.id.poMenuBtn)
        menuBtn.setOnClickListener {
            listener?.onMenuClick()
        }

        prevBtn = findViewById(R.id.poPrevious)
        nextBtn = findViewById(R.id.poNext)
        playerSelectVideoView = findViewById(R.id.pclNextVideo)
        collapseBtn = findViewById(R.id.pclCollapseBtn)
        collapseBtnContainer = findViewById(R.id.pclCollapseContainer)

        mMediaRouteBtn = findViewById(R.id.pclMediaRouteBtn)
        CastButtonFactory.setUpMediaRouteButton(context, mMediaRouteBtn)


        // Both bars report dragging and seeking to the controls' listener.
        val progressListener = SimplePlayerControlsViewProgressListener(this)

        // One listener instance is shared, so drags on either bar reach the same handler.
        videoPlaybackControlInner.progressListener = progressListener
        videoPlaybackControlOuter.progressListener = progressListener

        // Both bars get the same progress-info container and the same views. setOfNotNull drops
        // any of the four views the layout lacks instead of failing.
        videoPlaybackControlInner.progressInfoContainer = progressInfoContainer
        videoPlaybackControlOuter.progressInfoContainer = progressInfoContainer

        videoPlaybackControlInner.progressHideableSet = setOfNotNull(fullscreenBtn, progressTV, durationTV, chapterName)
        videoPlaybackControlOuter.progressHideableSet = setOfNotNull(fullscreenBtn, progressTV, durationTV, chapterName)

        errorUrlTV?.setOnClickListener { listener?.onErrorUrlClick() }
        errorButton?.setOnClickListener { listener?.onErrorButtonClick() }
        fullscreenBtn?.setOnClickListener {
            listener?.onFullscreenClick()
        }
        playButton?.setOnClickListener {
            listener?.onPlayButtonClick()
        }
        adLayout.setOnClickListener { listener?.onAdWebPageClicked() }
        prevBtn.setOnClickListener { listener?.onPreviousVideoClick() }
        nextBtn.setOnClickListener { listener?.onNextVideoClick() }
        // The chapter and collapse callbacks are nullable lambdas read at click time, so setting
        // them later or clearing them needs no re-registration here.
        chapterName?.setOnClickListener { chapterClickListener?.invoke() }
        collapseBtn.setOnClickListener { collapseClickListener?.invoke() }
        playerSelectVideoView.setListener(object : PlayerSelectVideoView.Listener {
            override fun onClick() {
                listener?.onNextVideoClick()
            }

        })

        // Auto-size ranges in pixels from dp: title 4–20, description 12–14, link and button 3–14,
        // with a 1px step. At density 2.0 the description ranges over 24–28px.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(errorTitle!!, dpToPx(4f), dpToPx(20f), 1, TypedValue.COMPLEX_UNIT_PX)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(errorDescriptionTV!!, dpToPx(12f), dpToPx(14f), 1, TypedValue.COMPLEX_UNIT_PX)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(errorUrlTV!!, dpToPx(3f), dpToPx(14f), 1, TypedValue.COMPLEX_UNIT_PX)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(errorButton!!, dpToPx(3f), dpToPx(14f), 1, TypedValue.COMPLEX_UNIT_PX)

        // The property initializer sets the backing field without running the setter. This
        // assignment runs it: it applies the non-fullscreen bottom margin and builds the first
        // ViewSwitcher.
        fullscreenMode = false

        // While fullscreen, each pre-draw pass runs the setter twice, off then on, so the margins
        // and bar layout are recomputed before drawing. Returning true lets the frame draw.
        container.viewTreeObserver.addOnPreDrawListener {
            if (fullscreenMode) {
                fullscreenMode = false
                fullscreenMode = true
            }
            true
        }
    }

    /**
     * Builds the map from each PlayerUiState to the views it shows, first laying out the inner and
     * outer bars for the current fullscreen state. It replaces the previous switcher while keeping
     * its active states. Called by the constructor path and by every setter that changes layout.
     */
    private fun createViewSwitcher() {
        val errorView = findViewById<View>(R.id.pclError)
        val loadingView = findViewById<ProgressBar>(R.id.pclLoading)
        val controlsContainerView = findViewById<View>(R.id.pclMainContainer)
        val ntvView = findViewById<View>(R.id.pclNextVideo)

        // Stops the old switcher's animation before it is dropped, so it does not keep changing
        // views that the new switcher now controls.
        viewSwitcher?.stopAnimation()

        val videoControls = hashSetOf<View>(controlsContainerView, prevBtn, nextBtn)

        // With live DVR forbidden, both bars are hidden by setLiveStreamMode. The outer bar is
        // then neither resized nor added to the video-controls group.
        if(!isLiveDvrForbidden) {
            val videoProgressInfoControl = videoPlaybackControlOuter
            val videoLp = videoProgressInfoControl.layoutParams
            val progressInfoLp = progressInfoContainer?.layoutParams as? MarginLayoutParams

            if (fullscreenMode) {
                videoPlaybackControlInner.visibility = View.VISIBLE
                // In fullscreen the inner bar is shown and the outer bar's width is set to 0.
                videoLp.width = 0
                if (progressInfoLp != null) {
                    val videoPlaybackConstraintsLp = videoPlaybackControlInner.layoutParams as? MarginLayoutParams
                    // Example: inner bottomMargin 8, topMargin −4 and height 40 give 8 + 4 +
                    // (int)(40 × 0.65) = 38. The height comes from layout params, so it is the
                    // declared height, not the measured one.
                    val bottomMarginToAdd = (videoPlaybackConstraintsLp?.bottomMargin ?: 0) + abs(
                        videoPlaybackConstraintsLp?.topMargin ?: 0
                    )
                    progressInfoLp.bottomMargin =
                        (bottomMarginToAdd + videoPlaybackControlInner.layoutParams.height * .65).toInt()
                }
                fullscreenBtn?.setImageResource(R.drawable.ic_fullscreen_off)
            } else {
                // Equivalent to assigning the flag directly to isAlwaysOnTop.
                if (keepVideoPlaybackControlOuter) {
                    videoPlaybackControlOuter.isAlwaysOnTop = true
                } else {
                    videoPlaybackControlOuter.isAlwaysOnTop = false
                }
                // Outside fullscreen the outer bar joins VIDEO_CONTROLS, so it shows and hides
                // with the main controls.
                videoControls.add(videoProgressInfoControl)
                videoPlaybackControlInner.visibility = View.GONE
                videoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                if (progressInfoLp != null) {
                    // Example: an outer-bar height of 40 gives a bottom margin of 26.
                    progressInfoLp.bottomMargin = (videoProgressInfoControl.layoutParams.height * .65).toInt()
                }
                fullscreenBtn?.setImageResource(R.drawable.ic_fullscreen_on)
            }

            // Layout params are assigned back so the view requests a new layout with the changed
            // width and margin.
            videoProgressInfoControl.layoutParams = videoLp
            progressInfoContainer?.layoutParams = progressInfoLp
        }

        val videoProgressInfoContainer = mutableSetOf<View>()

        progressInfoContainer?.let {
            videoProgressInfoContainer.add(it)
        }

        // LOADING_WEBVIEW, PLAY_PAUSE_WEBVIEW and EMPTY map to no views, so switching to them
        // shows nothing from this overlay.
        val states: Map<PlayerUiState, Set<View>> = mapOf(
            PlayerUiState.LOADING to setOf(loadingView),
            PlayerUiState.ERROR to setOf(errorView),
            PlayerUiState.VIDEO_CONTROLS to videoControls,
            PlayerUiState.VIDEO_PROGRESS_INFO to videoProgressInfoContainer,
            PlayerUiState.AD to setOf(adLayout),
            PlayerUiState.PLAY_PAUSE to setOf(playButton!!),
            PlayerUiState.EMPTY to emptySet(),
            PlayerUiState.NEXT_VIDEO to setOf(ntvView),
            PlayerUiState.LOADING_WEBVIEW to emptySet(),
            PlayerUiState.PLAY_PAUSE_WEBVIEW to emptySet(),
            PlayerUiState.COLLAPSE to setOf(collapseBtn)
        )
        // Carries the visible states over from the old switcher so a rebuild does not change what
        // is on screen. The very first build starts with EMPTY and COLLAPSE.
        val startingStates = viewSwitcher?.mCurrentStates ?: setOf(PlayerUiState.EMPTY, PlayerUiState.COLLAPSE)
        viewSwitcher = ViewSwitcher(startingStates, states)
        // Each new switcher gets the current opacity provider and applies it at once.
        viewSwitcher?.setOpacityProvider(opacityProvider)
        viewSwitcher?.updateOpacityFromProvider()
    }

    /**
     * The last link text shown by setVideoError. It is compared before setting, so an unchanged
     * link is not reassigned to errorUrlTV.
     */
    var content: SpannableString? = null
    private var chapterClickListener: (() -> Unit)? = null
    private var collapseClickListener: (() -> Unit)? = null
    override var listener: IPlayerControlsListener? = null

    /**
     * The old overlay must be removed before the field is overwritten, because the field still
     * refers to it here. The switcher is then rebuilt.
     */
    var controlsOverlay: View? = null
        set(value) {
            field?.let {
                findViewById<ViewGroup>(R.id.pclMainContainer).removeView(it)
            }
            value?.let {
                findViewById<ViewGroup>(R.id.pclMainContainer).addView(it)
            }
            field = value
            createViewSwitcher()
        }

    var fullscreenMode: Boolean = false
        set(value) {
            field = value
            container.apply {
                // Fullscreen drops the container's extra bottom padding; windowed mode restores
                // player_extra_padding_bottom.
                val lp = (layoutParams as MarginLayoutParams).apply {
                    bottomMargin = if (value) {
                        0
                    } else {
                        resources.getDimension(R.dimen.player_extra_padding_bottom).toInt()
                    }
                }
                layoutParams = lp
            }

            createViewSwitcher()
            // Re-applies each bar's own stored chapters to the bar that becomes active after the
            // layout switch. A bar with no chapters is left untouched.
            if (value) {
                videoPlaybackControlInner.chapters?.let { chapters ->
                    videoPlaybackControlInner.setVideoChapters(chapters)
                }
            } else {
                videoPlaybackControlOuter.chapters?.let { chapters ->
                    videoPlaybackControlOuter.setVideoChapters(chapters)
                }
            }
        }

    /**
     * Only hands the provider to the current switcher; it is applied right away only when
     * createViewSwitcher next runs.
     */
    var opacityProvider: ViewSwitcherOpacityProvider<PlayerUiState>? = null
        set(value) {
            field = value
            viewSwitcher?.setOpacityProvider(opacityProvider)
        }

    /**
     * Rounds to the nearest pixel; at density 2.625, 3dp gives 7.875, stored as 8.
     */
    private fun dpToPx(value: Float): Int = (value * context.resources.displayMetrics.density).roundToInt()

    override fun setAdLinkText(text: String?) {
        if (text != null) {
            adWebsiteTV.text = text
        } else {
            adWebsiteTV.setText(R.string.ad_provider_website)
        }
    }

    /**
     * Zero or a negative value turns the label into a clickable skip button with large text. A
     * positive count shows the waiting text with the click listener removed, so taps are ignored
     * until the count reaches 0.
     */
    override fun setAdSkipSeconds(seconds: Int) {
        if (seconds <= 0) {
            adSkipTV.apply {
                setOnClickListener { listener?.onAdSkipClicked() }
                text = context.getString(R.string.skip)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ad_skip_big_text_size))
            }
        } else {
            adSkipTV.apply {
                setOnClickListener(null)
                text = resources.getString(R.string.skipAfter, seconds)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ad_skip_small_text_size))
            }
        }
    }

    override fun setAdTimeLeft(seconds: Int?) {
        // Example: 125 seconds becomes "2:05 " and is inserted into the ad string. null inserts an
        // empty string, so only the label remains.
        val timeAdConttributor = if (seconds != null) {
            String.format("%d:%02d", seconds / 60, seconds % 60) + " "
        } else {
            ""
        }
        adTimeLeftTV.text = resources.getString(R.string.ad, timeAdConttributor)
    }

    /**
     * Both bars get every update so switching fullscreen shows the same state without waiting for
     * the next update.
     */
    override fun setCacheSpans(spans: List<RtCacheSpan>) {
        videoPlaybackControlInner.setCacheSpans(spans)
        videoPlaybackControlOuter.setCacheSpans(spans)
    }

    fun startNextVideoAnimation() {
        playerSelectVideoView.setProgressState(PlayerSelectVideoView.ProgressState.RUN)
    }

    fun stopNextVideoAnimation() {
        playerSelectVideoView.setProgressState(PlayerSelectVideoView.ProgressState.STOP)
    }

    /**
     * Valid only after construction has built the switcher.
     */
    fun switchToState(newStates: Set<PlayerUiState>) {
        viewSwitcher!!.switchTo(newStates)
    }

    override fun setAdLinkVisible(canOpenLink: Boolean) {
        adWebsiteTV.visibility = if (canOpenLink) View.VISIBLE else View.GONE
    }

    override fun setAdPlaybackVisible(visible: Boolean) {
        adPlaybackControl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only adProgress is drawn; cacheProgress does not reach the ad bar.
     */
    override fun setAdProgress(adProgress: Float, cacheProgress: Float) {
        adPlaybackControl.setProgress(adProgress)
    }

    override fun setAdSkipButtonVisible(closeAdButtonVisible: Boolean) {
        adSkipTV.visibility = if (closeAdButtonVisible) View.VISIBLE else View.GONE
    }

    override fun setAdTimeLeftVisible(visible: Boolean) {
        adTimeLeftTV.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setChapterClickListener(callback: (() -> Unit)?) {
        chapterClickListener = callback
    }

    fun setChromeCastBtnVisibility(visible: Boolean) {
        mMediaRouteBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCollapseBtnVisibility(visible: Boolean) {
        collapseBtnContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCollapseClickListener(callback: () -> Unit) {
        collapseClickListener = callback
    }

    /**
     * Duration is hidden for any live stream, position only when DVR is forbidden. INVISIBLE keeps
     * their space in the layout. The switcher is rebuilt because its layout branch depends on the
     * new flag.
     */
    override fun setLiveStreamMode(isLive: Boolean, dvrAllowed: Boolean) {
        isLiveDvrForbidden = isLive && !dvrAllowed
        videoPlaybackControlOuter.isHidden = isLiveDvrForbidden
        videoPlaybackControlInner.isHidden = isLiveDvrForbidden
        progressTV?.visibility = if (isLiveDvrForbidden) View.INVISIBLE else View.VISIBLE
        durationTV?.visibility = if (isLive) View.INVISIBLE else View.VISIBLE
        createViewSwitcher()
    }

    /**
     * The button stays visible. Disabling clicks and dropping alpha from 255 to 51, which is 20%,
     * greys it out.
     */
    override fun setNextVideoButtonVisible(visible: Boolean) {
        nextBtn.apply {
            isClickable = visible
            imageAlpha = if (visible) {
                255
            } else {
                51
            }
            requestLayout()
        }
    }

    /**
     * Any state other than PLAY or PAUSE leaves the current icon as it is.
     */
    override fun setPlayButtonState(state: PlayButtonState) {
        when (state) {
            PlayButtonState.PLAY -> {
                playButton!!.setImageResource(R.drawable.ic_play)
            }
            PlayButtonState.PAUSE -> {
                playButton!!.setImageResource(R.drawable.ic_pause)
            }
            else -> {
            }
        }
    }

    override fun setPreviousVideoButtonVisible(visible: Boolean) {
        prevBtn.apply {
            isClickable = visible
            imageAlpha = if (visible) {
                255
            } else {
                51
            }
            requestLayout()
        }
    }

    override fun setTitleAndAuthor(title: String?, author: String?) {
        // null becomes an empty string so stale text from a previous video is cleared.
        playerSelectVideoView.title = title ?: ""
        playerSelectVideoView.author = author ?: ""
    }

    override fun setVideoChapterName(name: String?) {
        // Prefixed so it reads after the time text; null clears the label.
        chapterName?.text = if (name != null) " • $name" else ""
    }

    override fun setVideoChapters(chapters: RtChaptersInfo) {
        videoPlaybackControlInner.setVideoChapters(chapters)
        videoPlaybackControlOuter.setVideoChapters(chapters)
    }

    override fun setVideoDuration(millis: Long) {
        // The " / " prefix lets the duration read as a continuation of the position label.
        durationTV?.text = " / " + formatTimeForPlayer(millis)
    }

    @SuppressLint("CheckResult")
    override fun setVideoError(error: PlayerControlsError) {
        errorDescriptionTV?.text = error.descriptionText

        if (error.imageUrl.isNullOrBlank()) {
            errorIV?.setImageDrawable(null)
        } else {
            // The bitmap is loaded on the io scheduler and applied on the main thread. A failure
            // only prints the stack trace, leaving whatever image errorIV held.
            Single.fromCallable { error.loadGlideBitmap(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        applyBitmap(it)
                    }, {
                        it.printStackTrace()
                    }
                )

        }

        // Any non-null button text, even a blank one, selects button mode. Button mode shows the
        // title and hides the link.
        val errorAsButton = error.buttonText != null
        // The link is shown only when there is no button and a link text is set
        if (errorAsButton || error.urlText.isNullOrBlank()) {
            // With the link hidden, taps on the image take over the link's action.
            errorUrlTV?.visibility = View.GONE
            errorIV?.setOnClickListener { listener?.onErrorUrlClick() }
        } else {
            // setOnClickListener makes a view clickable, so isClickable must be reset after it to
            // leave the image inert.
            errorIV?.setOnClickListener { }
            errorIV?.isClickable = false
            errorUrlTV?.visibility = View.VISIBLE
            val newText = SpannableString(error.urlText)
            if (error.urlUnderline) {
                newText.setSpan(UnderlineSpan(), 0, newText.length, 0)
            }

            if (content != newText) {
                content = newText
                errorUrlTV?.text = newText
            }
        }

        errorTitle?.visibility = if (errorAsButton) View.VISIBLE else View.GONE

        errorButton?.apply {
            // In button mode with blank text the title still shows but the button stays hidden.
            visibility = if (errorAsButton && !error.buttonText.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Set unconditionally, so a null buttonText clears the previous label.
        errorButton?.text = error.buttonText
    }

    /** Shows the loaded error image. */
    fun applyBitmap(bitmap: Bitmap?) {
        errorIV?.setImageBitmap(bitmap)
    }

    override fun setVideoPosition(millis: Long) {
        progressTV?.text = formatTimeForPlayer(millis)
    }

    override fun setVideoProgress(progress: Float) {
        videoPlaybackControlInner.setProgress(progress)
        videoPlaybackControlOuter.setProgress(progress)
    }

    override fun setVideoTimelinePreviewParams(thumbnailUrl: String?, imgHelper: PlaybackImgHelperContract?) {
        videoPlaybackControlInner.setVideoTimelinePreviewParams(thumbnailUrl, imgHelper)
        videoPlaybackControlOuter.setVideoTimelinePreviewParams(thumbnailUrl, imgHelper)
    }

    /**
     * Writes the description line used for a scheduled or delayed stream, replacing the text that
     * setVideoError set. With isNow, startTs is an epoch time and the formatted start date is
     * appended; otherwise startTs is a duration in milliseconds turned into a countdown.
     */
    fun updateTimedError(title: String, startTs: Long, isNow: Boolean) {
        val text = StringBuilder(title.trim())
        if (isNow) {
            try {
                val start: Calendar = Calendar.getInstance(TimeZone.getDefault())
                start.timeInMillis = startTs
                text.append("\n" + startSdf.format(start.time))
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
        } else {
            // Example: 93,784,000 ms is 93,784 s: 1 day, 2 h, 3 min, 4 s, giving "1:2:3:04 ".
            // 65,000 ms gives "1:05 " and 5,000 ms gives "05 ".
            val time = startTs / 1000
            val days = time / (3600 * 24)
            val hours = (time - days * 3600 * 24) / 3600
            val minutes = (time - days * 3600 * 24 - hours * 3600) / 60
            val seconds = time % 60

            // Leading zero units are dropped. Only seconds are zero-padded, so hours and minutes
            // print without a leading zero.
            val timeAdConttributor =  if(days > 0) {
                String.format(
                    "%d:%d:%d:%02d",
                    days,
                    hours,
                    minutes,
                    seconds
                ) + " "
            } else {
                if(hours > 0) {
                    String.format(
                        "%d:%d:%02d",
                        hours,
                        minutes,
                        seconds
                    ) + " "
                } else {
                    if(minutes > 0) {
                        String.format(
                            "%d:%02d",
                            minutes,
                            seconds
                        ) + " "
                    } else {
                        String.format(
                            "%02d",
                            seconds
                        ) + " "
                    }
                }

            }
            text.append("\n" + timeAdConttributor)
        }

        errorDescriptionTV?.text = text.toString()
    }

    companion object {
        private var playImagePreLollipop: Bitmap? = null
        private var pauseImagePreLollipop: Bitmap? = null
    }
}
