/*
 * Dialog texts with an id, where every field defaults to null when absent.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class Alert (
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val submitButtonTitle: String? = null,
    val cancelButtonTitle: String? = null
)
