/*
 * Groups a nullable title and a nullable list of Video entries under a nullable visibility flag.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class VideoSection(
        var isVisible : Boolean? = null,
        var title : String? = null,
        var videos : List<Video>? = null
)
