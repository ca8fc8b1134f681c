/*
 * Downloadable content given by a uri, with a title and type that can change.
 */
package tech.galvatix.player.downloader.pub.model

import android.net.Uri

class OtherDownloadableContent(val uri: Uri,
                               override val id: String,
                               var title: String?,
                               var type: Int
) : DownloadableContent
