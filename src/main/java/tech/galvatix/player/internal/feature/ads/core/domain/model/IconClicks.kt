/*
 * Icon click-through target with an optional click-tracking address.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class IconClicks(val iconClickThrough: String, val iconClickTracking: String?)
