package com.renleria.tntclub.debugview.modules.firebase

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.renleria.tntclub.debugview.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Registers as a DebugModule; its view is its title.
 */
class FirebaseModule : DebugModuleAdapter() {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) = TextView(parent.context).apply { setText(R.string.firebase) }
}
