/*
 * Pairs an image string with its type and answers whether it is the active or the inactive state
 * image.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RtTabImage(
    val type: RtTabImageType? = null,
    val image: String? = null
) : Serializable {
    /**
     * When type is null, both this check and isInactiveStateImage return false.
     */
    fun isActiveStateImage() = type == RtTabImageType.active_bottom_mob
    fun isInactiveStateImage() = type == RtTabImageType.inactive_bottom_mob
}
