/*
 * Dialog content contract: view is created once, TntDialogFragment attaches it, and then bind
 * fills it and wires actions to the callback.
 */
package com.renleria.tntclub.featuredialog.dialogswithinterfaces

import android.view.View

import com.renleria.tntclub.navigation.dialog.TntDialogViewModel
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel

abstract class TntDialogViewHolder {
    abstract val view: View

    abstract fun bind(
        view: View,
        model: TntDialogViewModel,
        function: ((TntDialogCallbackModel) -> Unit)?
    )
}
