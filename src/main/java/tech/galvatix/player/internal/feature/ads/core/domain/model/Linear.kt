/*
 * Linear creative data: skip offset, duration, media files, click and tracking events, parameters
 * and icons.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class Linear (
    val skipOffset: SkipOffset?,
    val duration: Long,
    val mediaFiles: List<MediaFile>,
    val videoClick: VideoClick?,
    var trackingEvents: List<Tracking>?,
    val adParameters: AdParameters?,
    val icons: List<Icon>?
)
