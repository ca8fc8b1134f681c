/*
 * Nullable banner image, link and pixel, with Gson mapping the key defaultPixel explicitly.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

import com.google.gson.annotations.SerializedName

data class Banner (
    val image: String? = null,
    val url: String? = null,
    @SerializedName("defaultPixel")
    val defaultPixel: String? = null
)
