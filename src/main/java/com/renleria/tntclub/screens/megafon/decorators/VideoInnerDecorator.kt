/*
 * Every item of the row gets 8, converted by toPx, on its left and right and nothing above or
 * below, so neighbours sit 16 apart.
 */
package com.renleria.tntclub.screens.megafon.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.common.toPx

/**
 * Spaces the videos of a category's row apart.
 */
class VideoInnerDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(8.toPx(), 0, 8.toPx(), 0)
    }
}
