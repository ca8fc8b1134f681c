/*
 * Draws horizontal dividers between RecyclerView rows, starting startMargin pixels in from the
 * list's left and running to its right edge. The paint's colour and stroke width are set once in
 * init and reused on every onDraw.
 */
package com.renleria.tntclub.screens.projects.presentation

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.common.toPx

class ItemsDecorator(private val startMargin: Float) : RecyclerView.ItemDecoration() {

    val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(TntApp.getAppContext(), R.color.megafon_divider)
        paint.strokeWidth = 1.toPx().toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val startX = parent.left + startMargin
        val stopX = parent.right.toFloat()

        // Draw a divider below every child except the last one
        (0..parent.childCount - 2).forEach {
            val y = parent.getChildAt(it).bottom.toFloat()
            c.drawLine(startX, y, stopX, y, paint)
        }
    }

}
