/*
 * Titled photo list with a visibility flag, where the list and its entries may be null.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class PhotoSection (
    val isVisible: Boolean? = null,
    val title: String? = null,
    val photos: List<Photo?>? = null
)
