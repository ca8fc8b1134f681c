package testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row at adapter [position] of this list, scrolled into view and laid out. */
fun RecyclerView.rowAt(position: Int): View {
    require(position >= 0) { "no such row" }
    scrollToPosition(position)
    awaitMain { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

