/*
 * Holds metadata for one download, which getData rebuilds from the JSON stored in the request's
 * data bytes; only queueIndex is non-null.
 */
package tech.galvatix.player.internal.feature.downloading.video.model

internal data class DownloadData (
    val name: String?,
    val queueIndex: Int,
    val queueId: String?,
    val license: String?,
    val thumbUrl: String?,
    val licenseUrl: String?,
    val licenseFoulDate: Long?,
    val requestHeaders: Map<String, String>?,
    val encryptType: String?,
    val data: ByteArray?,
    val qualityType: Int?
)
