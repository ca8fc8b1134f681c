package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Linear element.
 *
 * Contains information about the ad to play.
 *
 * @property videoClick Defines what should happen when user interacts with the ads
 * @property trackingEvents Used to specify what objectively verifiable activity can be reported
 * @property icons Used to enable the display of AdChoices icons
 */
internal class LinearWrapper(
    val videoClick: VideoClick?,
    val trackingEvents: List<Tracking>?,
    val icons: List<Icon>?
)
