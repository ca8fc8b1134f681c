/*
 * Email form texts plus alerts, where the list and each alert may be null.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class EmailSection (
    val isVisible: Boolean? = null,
    val title: String? = null,
    val placeholder: String? = null,
    val buttonTitle: String? = null,
    val alerts: List<Alert?>? = null
)
