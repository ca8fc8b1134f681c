/*
 * Click data for a video creative: a single ClickThrough item, and lists of ClickTracking and
 * CustomClick items. All of them are nullable, and each item carries an id and a url.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

internal class RawVideoClick(
    val clickThrough: RawVideoClickItem?,
    val clickTracking: List<RawVideoClickItem>?,
    val customClick: List<RawVideoClickItem>?
) {
    companion object {
        const val CLICK_THROUGH_TAG = "ClickThrough"
        const val CLICK_TRACKING_TAG = "ClickTracking"
        const val CUSTOM_CLICK_TAG = "CustomClick"
    }
}
