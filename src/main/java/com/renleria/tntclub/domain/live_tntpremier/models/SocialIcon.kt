/*
 * Social link as a type string and url, both nullable.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class SocialIcon (
    val type: String? = null,
    val url: String? = null
)
