/*
 * Only MainItemVH rows get a gap: 16 on each side and 8 above and below, both converted by toPx.
 * Two stacked buttons therefore sit 16 apart.
 */
package com.renleria.tntclub.screens.megafon.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.screens.megafon.views.MainItemVH

/**
 * Spaces the partner landing's section buttons apart.
 */
class LandingDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // RecyclerView zeroes outRect before each call, so any other holder keeps no offset.
        if (parent.getChildViewHolder(view) is MainItemVH) {
            outRect.set(16.toPx(), 8.toPx(), 16.toPx(), 8.toPx())
        }
    }
}
