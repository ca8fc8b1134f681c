/*
 * Bundles five typed categories into one value; only shortVideo and fullVideo may be null.
 */
package com.renleria.tntclub.screens.video.domain.model

data class MainVideoModel(
    val promos: VideoCategory<Promo>,
    val newVideos: VideoCategory<Episode>,
    val shows: VideoCategory<Project>,
    val shortVideo: VideoCategory<ShortVideo>?,
    val fullVideo: VideoCategory<FullVideo>?
)
