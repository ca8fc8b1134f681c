/*
 * Flag, texts and image id, where a null isVisible is neither true nor false.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class AllDevicesSection (
    val isVisible: Boolean? = null,
    val topText: String? = null,
    val imageId: String? = null,
    val bottomText: String? = null
)
