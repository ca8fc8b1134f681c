/*
 * Draws a one-dp horizontal divider under each person row of a RecyclerView, using the given
 * colour. Each line runs from 76dp inside the parent's left edge to its right edge. The lines are
 * painted in onDraw, so they sit beneath the item views.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectPersonViewHolder

class ProjectPersonDetailDecorator(@ColorInt private val color: Int) : RecyclerView.ItemDecoration() {

    /**
     * Converted from dp to pixels once, when the decorator is created.
     */
    private val personStartMargin: Float = 76.toPx().toFloat()
    private val paint: Paint = Paint().apply {
        this.color = color
        strokeWidth = 1.toPx().toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Float = parent.left + personStartMargin
        val right: Float = parent.right.toFloat()
        val childCount = parent.childCount

        // The loop stops before the last attached child, so the final visible view never gets a
        // divider, even when it is a person row.
        for (i in 0 until childCount - 1) {
            if (parent.getChildViewHolder(parent.getChildAt(i)) is ProjectPersonViewHolder) {
                val child = parent.getChildAt(i)
                val top = parent.getChildAt(i).bottom.toFloat()

                // The child's translation is added to each point so the line moves with the row
                // while it is animated.
                c.drawLine(
                    left + child.translationX,
                    top + child.translationY,
                    right + child.translationX,
                    top + child.translationY,
                    paint
                )
            }
        }
    }
}
