package ru.renritec.rutubeplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The next-video card shown when a playlist video ends: the next title and author, and a progress
 * bar that counts down to opening it. Tapping the card opens the next video.
 */
class PlayerSelectVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Clicks on the card. */
    interface Listener {
        fun onClick()
    }

    /** The choices of the next-video screen. */
    interface IPlayerSelectVideoListener {
        fun onSelectVideoCloseClick()

        fun onSelectVideoStartClick()
    }

    enum class ProgressState {
        RUN,
        STOP
    }

    private val titleView = TextView(context)
    private val authorView = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var author: String
        get() = authorView.text.toString()
        set(value) {
            authorView.text = value
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        progressBar.max = PROGRESS_MAX
        addView(titleView)
        addView(authorView)
        addView(progressBar)
    }

    fun setListener(listener: Listener) {
        setOnClickListener { listener.onClick() }
    }

    /** Progress of the countdown, 0..1. */
    fun setProgress(progress: Float) {
        progressBar.progress = (progress.coerceIn(0f, 1f) * PROGRESS_MAX).toInt()
    }

    fun setProgressState(state: ProgressState) {
        progressBar.visibility = if (state == ProgressState.RUN) VISIBLE else INVISIBLE
        if (state == ProgressState.STOP) progressBar.progress = 0
    }

    private companion object {
        const val PROGRESS_MAX = 1000
    }
}
