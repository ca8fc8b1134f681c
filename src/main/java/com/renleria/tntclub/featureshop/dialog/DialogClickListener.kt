/*
 * Callback for dialog actions, keyed by dialog tag and action id, with optional data.
 */
package com.renleria.tntclub.featureshop.dialog

interface DialogClickListener {
    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any? = null)
}
