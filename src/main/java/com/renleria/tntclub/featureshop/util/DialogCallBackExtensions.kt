/*
 * Maps a dialog action id to one of three callbacks; any other id calls nothing, and unset
 * callbacks do nothing.
 */
package com.renleria.tntclub.featureshop.util

fun String.callFromActionId(onPositiveClick: () -> Unit = {},
                            onNegativeClick: () -> Unit = {},
                            onCancel: () -> Unit = {}) {
    when (this) {
        "action_positive" -> onPositiveClick()
        "action_negative" -> onNegativeClick()
        "action_cancel" -> onCancel()
    }
}
