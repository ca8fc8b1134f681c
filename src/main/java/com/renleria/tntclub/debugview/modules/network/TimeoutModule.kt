/*
 * Debug drawer module whose view is a bare TextView showing the time-out title, which it looks up
 * through ResourceUtils when the drawer asks for the view.
 */
package com.renleria.tntclub.debugview.modules.network

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renleria.tntclub.debugview.R
import com.renleria.tntclub.systemdata.ResourceUtils
import io.palaima.debugdrawer.base.DebugModuleAdapter

class TimeoutModule(
    private val resourceUtils: ResourceUtils
): DebugModuleAdapter() {
    private val TIMEOUT_VALUES = arrayListOf<Float>(
        0.005f, 0.01f, 0.05f, 0.1f, 1f, 5f, 10f, 20f, 50f, 100f
    )

    private var rootView: View? = null
    private var isClosed: Boolean = true

    /**
     * Builds the TextView in code from the parent's context, with no layout inflation, and keeps a
     * reference to it in rootView.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        TextView(parent.context).apply { text = resourceUtils.getString(R.string.debug_view_time_out_title) }.also { rootView = it }
}
