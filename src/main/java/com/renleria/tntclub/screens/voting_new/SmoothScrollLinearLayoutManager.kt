/*
 * Provides a linear layout manager whose smoothScrollToPosition scrolls more slowly per pixel.
 * Each call builds a fresh LinearSmoothScroller aimed at the requested position and starts it.
 */
package com.renleria.tntclub.screens.voting_new

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Only the context reaches LinearLayoutManager, so orientation and layout direction stay at their
 * defaults.
 */
class SmoothScrollLinearLayoutManager(
    private val context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // NO_POSITION has no target, so the request is dropped without scrolling.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val linearSmoothScroller = object : LinearSmoothScroller(context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This works out to 125 / densityDpi ms per pixel, so 160 dpi gives about 0.78 ms.
                return 25f / displayMetrics.densityDpi * 5
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        private val MILLISECONDS_PER_INCH = 300f
    }
}
