/*
 * Header image id and text, both nullable and null by default.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class HeaderSection (
    val imageId: String? = null,
    val text: String? = null
)
