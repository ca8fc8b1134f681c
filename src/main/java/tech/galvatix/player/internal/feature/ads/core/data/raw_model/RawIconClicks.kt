package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<IconClicks>`** element.
 *
 * @param iconClickThrough VAST `<IconClickThrough>` element.
 * @param iconClickTracking VAST `<IconClickTracking>` element.
 */
internal class RawIconClicks(
    val iconClickThrough: String?,
    val iconClickTracking: String?
) {

    internal companion object {
        /**
         * The other two tags are children of IconClicks; each becomes one string, not a list.
         */
        const val ICON_CLICKS_TAG = "IconClicks"
        const val ICON_CLICK_THROUGH_TAG = "IconClickThrough"
        const val ICON_CLICK_TRACKING_TAG = "IconClickTracking"
    }
}
