/*
 * Sets the voting list's spacing and small upward shifts from each child's adapter position, using
 * a 16 dp unit converted to pixels.
 */
package com.renleria.tntclub.screens.voting

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renleria.thtclub.R
import com.renleria.tntclub.utils.ViewUtils

// Pads voting items from position 2 on; the banner and the item at position 1 are pulled up slightly
internal class VotingFragmentItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * In pixels; half of it is used for vertical gaps and all of it for side insets.
     */
    var size = ViewUtils.dpToPx(16)

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == 1) {
            // Shifts the item up 5 px (not dp), applied whenever offsets are computed.
            view.translationY = -5f
        }
        // The banner gets no side insets because of the early return, and gets a bottom gap only
        // at position 2.
        if (view.id == R.id.voting_banner_view) {
            if (adapterPosition == 2) {
                outRect.bottom = size / 2
            }
            view.translationY = -5f
            return
        } else if (adapterPosition >= 2) {
            outRect.left = size
            outRect.right = size
            outRect.bottom = size / 2
            // Top equals bottom, so neighbours are a full unit apart; with a 32 px size, each side
            // gets 16 px and adjacent items sit 32 px apart.
            outRect.top = outRect.bottom
        }

        if (adapterPosition == 2) {
            // A non-banner item at position 2 gets a full unit on top instead of half.
            outRect.top = size
        }
    }
}
