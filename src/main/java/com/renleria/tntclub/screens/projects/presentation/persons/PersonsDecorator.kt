/*
 * Draws a horizontal divider in the given color under each RecyclerView child except the last,
 * starting personStartMargin in from the list's left edge.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.common.toPx

class PersonsDecorator(@ColorInt private val color: Int) : RecyclerView.ItemDecoration() {

    private val personStartMargin = 76.toPx().toFloat()
    private val paint: Paint = Paint()

    init{
        paint.color = color
        paint.strokeWidth = 1.toPx().toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Float = parent.left.toFloat() + personStartMargin
        val right: Float = parent.right.toFloat()
        // No divider below the last child
        for (i in 0..parent.childCount - 2) {
            val view = parent.getChildAt(i)
            val top: Float = parent.getChildAt(i).bottom.toFloat()
            // Adding the child's translation keeps the line moving with the child while it
            // animates.
            val lineTop = top + view.translationY
            c.drawLine(left + view.translationX, lineTop, right + view.translationX, lineTop, paint)
        }
    }
}
