/*
 * Spaces the questionnaire list and draws a divider under header rows. getItemOffsets gives
 * VideoQuestionareVH items side insets equal to margin and half the margin above and below.
 * ButtonVH items get only half the margin below, and every other item gets no offset.
 */
package com.renleria.tntclub.screens.megafon.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.screens.megafon.views.ButtonVH
import com.renleria.tntclub.screens.megafon.views.MainHeaderVH
import com.renleria.tntclub.screens.megafon.views.VideoQuestionareVH

class QuestionareDecorator(private val color : Int, private val margin : Float, private val height : Float) : RecyclerView.ItemDecoration() {
    val paint: Paint = Paint().apply {
        this.color = color
        strokeWidth = height
    }

    private val verticalMargin = margin /2

    /**
     * For margin 32, a VideoQuestionareVH gets insets of 32, 16, 32, 16 (left, top, right, bottom)
     * and a ButtonVH gets 16 at the bottom only.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val holder = parent.getChildViewHolder(view)
        val rect =
            when(holder) {
                is VideoQuestionareVH -> Rect(margin.toInt(), verticalMargin.toInt(), margin.toInt(), verticalMargin.toInt())
                is ButtonVH -> Rect(0, 0, 0, verticalMargin.toInt())
                else -> Rect(0, 0, 0, 0)
            }

        outRect.set(rect)
    }

    /**
     * onDrawOver paints after the children, so the line lies on top of item content. It is inset
     * by margin at both ends, and the last attached child is skipped.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val startX = parent.left + margin
        val endX = parent.right - margin

        for (i in 0..parent.childCount - 2) {
            val holder = parent.getChildViewHolder(parent.getChildAt(i))
            if (holder is MainHeaderVH) {
                val startY = parent.getChildAt(i).bottom.toFloat()
                c.drawLine(startX, startY, endX, startY, paint)
            }
        }
    }
}
