/*
 * Holds an offline license string and its optional expiry time.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

class LicenseInfo(
    val license: String,
    val licenseFoulDate: Long?,
)
