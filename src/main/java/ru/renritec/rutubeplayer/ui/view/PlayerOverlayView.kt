/*
 * Inflates the player_overlay layout into this RelativeLayout and keeps its collapse button and
 * title view. Clicks on the button are forwarded to the listener, and the setters choose which of
 * the two views is shown.
 */
package ru.renritec.rutubeplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ru.renritec.rutubeplayer.R

/**
 * Оверлей плеера с кнопкой сворачивания и заголовком
 */
class PlayerOverlayView : RelativeLayout {
    private val collapseBtn: ImageView
    private val titleTV: TextView
    /**
     * Read on each click rather than captured at init, so it can be set or replaced after
     * construction; while it is null, clicks do nothing.
     */
    var listener: IPlayerOverlayListener? = null

    constructor(ctx : Context, attrs : AttributeSet?) : super(ctx, attrs)
    constructor(ctx : Context) : this(ctx, null)

    init {
        LayoutInflater.from(context).inflate(R.layout.player_overlay, this, true)

        collapseBtn = findViewById(R.id.poCollapseBtn)
        titleTV = findViewById(R.id.poTitle)

        collapseBtn.setOnClickListener {
            listener?.onCollapseClick()
        }
    }

    /**
     * Exactly one of the two views is shown: fullscreen shows the title and hides the collapse
     * button, otherwise the reverse.
     */
    fun setFullscreenMode(isFullscreen: Boolean) {
        titleTV.visibility = if (isFullscreen) View.VISIBLE else View.GONE
        collapseBtn.visibility = if (isFullscreen) View.GONE else View.VISIBLE
    }

    fun setCollapseBtnVisibility(isVisible: Boolean) {
        collapseBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        titleTV.text = title
    }

    interface IPlayerOverlayListener {
        fun onCollapseClick()
    }
}
