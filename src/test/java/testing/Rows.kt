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

/**
 * Scrolls this list a screen at a time, as a user does, so that each row in turn is laid out, until
 * it moves no further and [atEnd] holds; later pages are scrolled through as they come.
 */
fun RecyclerView.scrollToEnd(atEnd: () -> Boolean) = awaitMain {
    val offset = computeVerticalScrollOffset()
    scrollBy(0, height)
    computeVerticalScrollOffset() == offset && atEnd()
}
