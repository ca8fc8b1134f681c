package tech.galvatix.player.pub.model

/**
 * Data class representing an age restriction for video content.
 * Contains information about the type of restriction and timing details.
 *
 * @property type the age rating type [AgeRestrictionType]
 * @property timeSec duration in seconds, default is 8 seconds
 */
data class AgeRestriction(
    val type: String,
    val timeSec: Int = 8
)
