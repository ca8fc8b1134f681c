package com.renleria.tntclub.navigation.dialog.dialogcallback

/**
 * Implemented by the fragment or activity that hosts a TntDialogFragment: it gets the dialog's tag
 * and what the dialog reports.
 */
interface TntDialogCallback {
    operator fun invoke(tag: String?, model: TntDialogCallbackModel)
}
