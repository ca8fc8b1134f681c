/*
 * Plain model of a dialog's image id, texts and buttons; cancel is optional.
 */
package com.renleria.tntclub.domain.config.models

data class DialogConfig(
    val headerImageId: String,
    val title: String,
    val message: String,
    val okButton: String,
    val cancelButton: String?
)
