/*
 * A creative in wrapper form whose only behaviour is copying its tracking events into UI form, or
 * null when it has none.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiTrackingEvent

internal class CreativeWrapper(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val linear: LinearWrapper
) {
    fun getUiTrackingEvents(): List<UiTrackingEvent>? {
        return linear.trackingEvents?.map { UiTrackingEvent(it.event, it.url) }
    }
}
