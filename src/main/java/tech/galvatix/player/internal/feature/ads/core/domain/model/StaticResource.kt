package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * StaticResource element.
 *
 * Identifies nonvideo resources such as images or executable files.
 *
 * @property creativeType Format of the resource
 * @property url Uri of the resource
 */
class StaticResource(
    val creativeType: String,
    val url: String
)
