package com.renleria.tntclub.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the "go up" button once the list is scrolled past its first screen and hides it at the
 * top; a tap scrolls the list back to the top and runs [onGoUp].
 */
class UpScrollListener @JvmOverloads constructor(
    private val goUpButton: View,
    private val layoutManager: RecyclerView.LayoutManager?,
    private val onGoUp: (() -> Unit?)? = null
) : RecyclerView.OnScrollListener() {

    init {
        goUpButton.visibility = View.GONE
        goUpButton.setOnClickListener {
            layoutManager?.scrollToPosition(0)
            goUpButton.visibility = View.GONE
            onGoUp?.invoke()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val pageSize = recyclerView.childCount.coerceAtLeast(1)
        goUpButton.visibility = if (first >= pageSize) View.VISIBLE else View.GONE
    }
}
