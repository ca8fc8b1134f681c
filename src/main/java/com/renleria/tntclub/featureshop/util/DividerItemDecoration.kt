/*
 * Draws a 2-pixel light grey line across the full RecyclerView width at the bottom edge of each
 * attached child, over the item content.
 */
package com.renleria.tntclub.featureshop.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = Color.parseColor("#EDEDED")
        paint.strokeWidth = 2f
        c.save()
        val maxWidth = parent.width.toFloat()
        // The range includes childCount, and getChildAt returns null for that index, so the ?.let
        // skips it.
        for (i in 0..parent.childCount) {
            parent.getChildAt(i)?.let { firstView ->
                c.drawLine(0f, firstView.y + firstView.height, maxWidth, firstView.y + firstView.height, paint)
            }
        }
    }
}
