package com.renleria.tntclub.screens.megafon.decorators

import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.screens.megafon.views.VideoCategoryVH

/**
 * Draws a line of the given color and thickness under each VideoCategoryVH row, inset by margin at
 * both ends. Drawing in onDraw keeps the lines beneath the item views.
 */
class VideoDecorator(private val color : Int, private val margin : Float, private val height : Float) : RecyclerView.ItemDecoration() {
    val paint: Paint = Paint().apply {
        this.color = color
        strokeWidth = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val startX = parent.left + margin
        val endX = parent.right - margin

        // The last attached child is excluded, so no line appears under the bottom visible row,
        // and nothing is drawn with fewer than two children.
        for (i in 0..parent.childCount - 2) {
            val holder = parent.getChildViewHolder(parent.getChildAt(i))
            if (holder is VideoCategoryVH) {
                val startY = parent.getChildAt(i).bottom.toFloat()
                c.drawLine(startX, startY, endX, startY, paint)
            }
        }
    }
}
