/*
 * Visibility flags for the scan button and message, plus its button and hint texts.
 */
package com.renleria.tntclub.screens.epica.repository.model

data class EpicaScanStatus(
    val buttonVisible: Boolean,
    val messageVisible: Boolean,
    val buttonText: String,
    val rulesHint: String,
    val stageEndedHint: String
)
