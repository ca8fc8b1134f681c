/*
 * Holds the balancer strings of an options reply, each null when absent; the dotted JSON key
 * drm.dash is mapped to drmDash.
 */
package ru.renritec.rutubeapi.network.request.options

import com.google.gson.annotations.SerializedName

data class RtVideoBalancer(
    val m3u8: String? = null,
    val default: String? = null,
    @SerializedName("drm.dash") val drmDash: String? = null
)
