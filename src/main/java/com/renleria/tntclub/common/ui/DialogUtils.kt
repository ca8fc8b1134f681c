/*
 * Declares the dialogs the app can show, each taking the Context to show it in. Dialogs that need
 * a user decision report it through a callback, and some titles and messages may be null.
 */
package com.renleria.tntclub.common.ui

import android.content.Context

interface DialogUtils {
    fun showMessageDialog(context: Context, message: String)
    /**
     * The Boolean passed to onActionClick reports the user's choice; title and message may be
     * null.
     */
    fun showBanDialog(context: Context, onActionClick: (accept: Boolean) -> Unit, title: String?, message: String?)
    fun showSubscribeDialog(context: Context, title: String?, message: String?)
    /**
     * The callback receives the user's answer as a Boolean.
     */
    fun showRationaleDialog(context: Context, message: String, callback: (Boolean) -> Unit)
    fun showNoAuthDialog(context: Context)
    fun showInteractiveFinishedDialog(context: Context, onClick: (Boolean) -> Unit)
    /** The network error alert; its update button calls doRetry. */
    fun showNetworkAlert(context: Context, cause: Throwable, doRetry: () -> Unit)
}
