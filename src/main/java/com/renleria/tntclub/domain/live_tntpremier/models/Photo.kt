/*
 * Image with a description, both defaulting to null when missing.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class Photo (
    val image: String? = null,
    val description: String? = null
)
