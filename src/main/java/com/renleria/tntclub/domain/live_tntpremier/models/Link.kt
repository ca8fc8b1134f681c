/*
 * Text paired with a url, where either may be null.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class Link (
    val text: String? = null,
    val url: String? = null
)
