/*
 * Banner list with a visibility flag, where both the list and its entries may be null.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class BannerSection (
    val isVisible: Boolean? = null,
    val banners: List<Banner?>? = null
)
