package com.renleria.tntclub.screens.video.presentation.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.common.toPx

/**
 * Spacing of a horizontal row of videos: 16dp before the first, 8dp between them, 16dp after the
 * last.
 */
class NoveltiesDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) 16.toPx() else 4.toPx()
        outRect.right = if (position == last) 16.toPx() else 4.toPx()
    }
}
