/*
 * Adds a logcat button to the debug drawer; tapping it starts LogsActivity from the button's own
 * context.
 */
package com.renleria.tntclub.debugview.modules.logs

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import com.renleria.tntclub.debugview.R
import com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsActivity
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * The drawer's button that opens the logcat screen.
 */
class LogsModule : DebugModuleAdapter() {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) = Button(parent.context).apply {
        setText(R.string.logcat)
        // The intent has no extras, so the logs screen starts with nothing passed in.
        setOnClickListener { context.startActivity(Intent(context, LogsActivity::class.java)) }
    }
}
