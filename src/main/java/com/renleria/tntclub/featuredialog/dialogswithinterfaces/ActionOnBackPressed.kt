package com.renleria.tntclub.featuredialog.dialogswithinterfaces

/**
 * A null setting acts like SILENT_CLOSE, since only SEND_EVENT is intercepted.
 */
enum class ActionOnBackPressed {
    /**
     * Closes dialog immediately.
     */
    SILENT_CLOSE,

    /**
     * While user pressed back on phone, [TntDialogBackPressed]
     * will be passed to callback.
     */
    SEND_EVENT
}
