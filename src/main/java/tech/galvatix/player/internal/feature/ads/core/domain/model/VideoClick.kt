package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * VideoClick element.
 *
 * Defines what should happen when user interacts with the ads.
 *
 * @property clickThrough Specifies a URI to go when user clicks on the ad.
 * @property clickTracking A URI to call to when user clicks on the ad.
 * @property customClick A URI which occurs when ad click event is detected
 */
class VideoClick(
    val clickThrough: VideoClickItem?,
    val clickTracking: List<VideoClickItem>?,
    val customClick: List<VideoClickItem>?
)
