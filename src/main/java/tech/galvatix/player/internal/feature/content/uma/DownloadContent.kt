/*
 * Wraps an ExoPlayer Download as non-live Content whose id and uri come from the download request
 * and whose title starts as the given name.
 */
package tech.galvatix.player.internal.feature.content.uma

import android.net.Uri

import com.google.android.exoplayer2.offline.Download

import tech.galvatix.player.pub.provider.model.Content

internal class DownloadContent(
    download: Download,
    name: String?
) : Content() {

    override val id: String = download.request.id
    override val uri: Uri = download.request.uri
    override val isLive: Boolean = false
    override var title: String? = name
}
