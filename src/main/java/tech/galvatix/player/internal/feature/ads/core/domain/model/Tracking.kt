package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Tracking element.
 *
 * @property event The name of the event this tracking
 * @property url The absolute URL to be called when the event occurs
 */
data class Tracking(
    val event: String,
    val url: String
)
