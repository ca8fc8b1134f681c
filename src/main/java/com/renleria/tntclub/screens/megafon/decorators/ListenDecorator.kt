/*
 * Draws a line of the given color and thickness under each MusicItemVH row. The line runs from
 * startMargin past the list's left to its right edge. Because it draws in onDraw, the lines sit
 * beneath the item views.
 */
package com.renleria.tntclub.screens.megafon.decorators

import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.screens.megafon.views.MusicItemVH

class ListenDecorator(private val color : Int, private val startMargin : Float, private val height : Float) : RecyclerView.ItemDecoration() {
    val paint: Paint = Paint().apply {
        this.color = color
        strokeWidth = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val startX = parent.left + startMargin
        val endX = parent.right.toFloat()

        // The range stops before the last attached child, so the bottom visible row gets no line.
        // With fewer than two children the range is empty.
        for (i in 0..parent.childCount - 2) {
            val holder = parent.getChildViewHolder(parent.getChildAt(i))
            if (holder is MusicItemVH) {
                var startY = parent.getChildAt(i).bottom.toFloat()
                c.drawLine(startX, startY, endX, startY, paint)
            }
        }
    }
}
