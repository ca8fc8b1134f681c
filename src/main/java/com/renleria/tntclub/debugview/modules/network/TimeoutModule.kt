package com.renleria.tntclub.debugview.modules.network

import android.view.View
import com.renleria.tntclub.systemdata.ResourceUtils
import io.palaima.debugdrawer.base.DebugModule

class TimeoutModule(
    private val resourceUtils: ResourceUtils
): DebugModule {
    /**
     * Selectable timeout values, kept in ascending order from 0.005 to 100.
     */
    private val TIMEOUT_VALUES = arrayListOf<Float>(
        0.005f, 0.01f, 0.05f, 0.1f, 1f, 5f, 10f, 20f, 50f, 100f
    )

    private var rootView: View? = null
    /**
     * Starts true, so the module counts as closed until opened.
     */
    private var isClosed: Boolean = true
}
