package tech.galvatix.player.pub.provider.model

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadableContent

/**
 * Content at [uri] encrypted with [encryptType] (see
 * [tech.galvatix.player.pub.provider.ContentEncryptType]); its licence comes from
 * [drmLicenseUrl], requested with [requestHeaders].
 */
interface DownloadableDrmContent : DownloadableContent {
    var title: String?
    val uri: Uri
    val encryptType: String
    val drmLicenseUrl: String?
    val requestHeaders: Map<String, String>?
}
