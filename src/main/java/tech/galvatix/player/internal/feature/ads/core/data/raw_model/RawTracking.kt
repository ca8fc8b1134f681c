/*
 * One Tracking entry. Because this is a data class, entries with equal event and url compare and
 * hash as equal.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal data class RawTracking(
    // attribute
    val event: String?,
    val url: String?
) {
    companion object {
        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"
        const val TRACKING_EVENT_ATTR = "event"
    }
}
