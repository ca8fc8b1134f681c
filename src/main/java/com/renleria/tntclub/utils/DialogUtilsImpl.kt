/*
 * Implements the app's dialog interface. Three methods pass through to the Java DialogUtils, and
 * the rest build a CustomDialog. The ban, rationale and interactive-finished dialogs share
 * showQuestion, which reports OK as true and Cancel as false to the caller's callback. The
 * subscribe dialog has only an OK button with no action attached. Button labels and the
 * interactive text are read through the injected ResourceUtils.
 */
package com.renleria.tntclub.utils

import android.content.Context
import com.renleria.thtclub.R
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.ui.ErrorAlert
import com.renleria.tntclub.ui.custom_dialog.CustomDialog

/**
 * The app's dialogs on CustomDialog; the no-authorization alert is the one the Java
 * DialogUtils shows.
 */
class DialogUtilsImpl(private val resourceUtils: ResourceUtils) : DialogUtils {

    override fun showMessageDialog(context: Context, message: String) {
        com.renleria.tntclub.utils.DialogUtils.showMessageDialog(context, message)
    }

    override fun showBanDialog(context: Context, onActionClick: (accept: Boolean) -> Unit, title: String?, message: String?) {
        showQuestion(context, title, message, onActionClick)
    }

    override fun showSubscribeDialog(context: Context, title: String?, message: String?) {
        CustomDialog(context).apply {
            setTitle(title)
            // With a null message setMessage is not called, leaving a dialog with just the title
            // and buttons.
            message?.let { setMessage(it) }
            // A null listener gives an OK button that runs no caller code.
            setPositiveButton(resourceUtils.getString(R.string.ok), null)
        }.show()
    }

    override fun showRationaleDialog(context: Context, message: String, callback: (Boolean) -> Unit) {
        // The rationale has no title; the caller learns through the callback whether the user
        // agreed.
        showQuestion(context, null, message, callback)
    }

    override fun showNetworkAlert(context: Context, cause: Throwable, doRetry: () -> Unit) {
        // Wraps the Kotlin lambda in the Java listener interface, so the retry runs when the alert
        // invokes its update listener.
        com.renleria.tntclub.utils.DialogUtils.showNetworkAlert(context, cause, ErrorAlert.OnUpdateClickListener { doRetry() })
    }

    override fun showNoAuthDialog(context: Context) {
        com.renleria.tntclub.utils.DialogUtils.showNoAuthorizationDialog(context)
    }

    override fun showInteractiveFinishedDialog(context: Context, onClick: (Boolean) -> Unit) {
        showQuestion(context, null, resourceUtils.getString(R.string.interactive_finished), onClick)
    }

    /**
     * Shared two-button dialog in which OK maps to true and Cancel to false. Both labels come from
     * ResourceUtils, so the wording follows the app's string resources.
     */
    private fun showQuestion(context: Context, title: String?, message: String?, onAnswer: (Boolean) -> Unit) {
        CustomDialog(context).apply {
            setTitle(title)
            message?.let { setMessage(it) }
            setPositiveButton(resourceUtils.getString(R.string.ok)) { onAnswer(true) }
            setNegativeButton(resourceUtils.getString(R.string.cancel)) { onAnswer(false) }
        }.show()
    }
}
