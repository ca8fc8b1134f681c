/*
 * Mirrors a VAST icon: placement, size and timing, optional static, iframe or HTML resources, and
 * optional click and view tracking.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class Icon(
    val program: String,
    val width: Int,
    val height: Int,
    val xPosition: String,
    val yPosition: String,
    val duration: String?,
    val offset: String?,
    val apiFramework: String?,
    val staticResource: StaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val iconClicks: IconClicks?,
    val iconViewTracking: String?
)
