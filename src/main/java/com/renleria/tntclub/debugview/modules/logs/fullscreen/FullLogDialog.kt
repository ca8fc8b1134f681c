/*
 * Dialog that shows a single log entry in full and lets the user copy it to the clipboard.
 * newInstance stores the model through the argument delegate, initUi binds it to the layout and
 * wires the copy icon, and onStart widens the window. Copying needs both a context and a clipboard
 * service; if either is missing, the click does nothing.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.renleria.tntclub.base.view.BaseDialogKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.debugview.R
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogViewModel
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.bind
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_full_log.ivFullLogDialogCopy

class FullLogDialog : BaseDialogKt() {
    /**
     * Must be injected before the copy icon is clicked, because the toast text comes from it.
     */
    @Inject
    lateinit var resourceUtils: ResourceUtils

    /**
     * Assigned in newInstance before the dialog is shown, then read in initUi and on every copy
     * click.
     */
    private var logViewModel: LogViewModel by FragmentArgument()

    override val layoutId = R.layout.dialog_full_log

    override fun initUi(view: View) {
        view.bind(logViewModel, false)
        ivFullLogDialogCopy.setOnClickListener {
            val context = context
            // The safe cast gives null when there is no context or no clipboard service, and the
            // click is then ignored.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboard != null) {
                // Joins time, type, tag and message with single spaces; for example, "12:00 E Net
                // timeout" under the label "logs".
                val clip = ClipData.newPlainText(
                    "logs",
                    logViewModel.time + " " + logViewModel.type + " " + logViewModel.tag + " " + logViewModel.message
                )
                clipboard.setPrimaryClip(clip)
                context?.let {
                    Toast.makeText(it, resourceUtils.getString(R.string.done), Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then: full width, with height fitted
        // to the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * apply sets the argument before the instance is returned, so it is in place before the
         * dialog is shown.
         */
        fun newInstance(logViewModel: LogViewModel) = FullLogDialog().apply { this.logViewModel = logViewModel }
    }

}
