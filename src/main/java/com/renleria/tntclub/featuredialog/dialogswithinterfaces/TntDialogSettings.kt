/*
 * Optional dialog behaviour; a null field leaves the Dialog default.
 */
package com.renleria.tntclub.featuredialog.dialogswithinterfaces

class TntDialogSettings(
    val isReactOnOutsideClick: Boolean? = null,
    val closeDialogOnBackPressed: ActionOnBackPressed? = null
)
