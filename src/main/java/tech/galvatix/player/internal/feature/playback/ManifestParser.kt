/*
 * Pulls media playlist URIs and a last-chunk time out of a player manifest, once, in the
 * constructor. An HLS manifest gives the multivariant playlist's media playlist URLs and a time
 * that a utility derives from the media playlist tags. A DASH manifest gives the base URLs of the
 * first video adaptation set in its first period, with the current wall-clock time as the chunk
 * time. Any other object leaves both values null.
 */
package tech.galvatix.player.internal.feature.playback

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import tech.galvatix.player.internal.feature.playback.content.UmaExoPlayerUtils

internal class ManifestParser(manifest: Any) {

    private var _mediaPlayListUris: List<Uri>? = null
    val mediaPlayListUris: List<Uri>?
        get() = _mediaPlayListUris

    private var _lastChunkTime: Long? = null
    val lastChunkTime: Long?
        get() = _lastChunkTime

    init {
        when (manifest) {
            is HlsManifest -> parseHlsManifest(manifest)
            is DashManifest -> parseDashManifest(manifest)
            else -> Unit
        }
    }

    private fun parseDashManifest(manifest: DashManifest) {
        _mediaPlayListUris = manifest.let {
            // Null when the manifest has no periods. Only the first period is used.
            val period = (0 until it.periodCount).map(it::getPeriod).firstOrNull()
            period
                ?.adaptationSets
                ?.firstOrNull { adaptationSet -> adaptationSet.type == C.TRACK_TYPE_VIDEO }
                ?.representations
                ?.fold(mutableListOf<Uri>()) { uris, item ->
                    uris.apply {
                        // A representation can carry several base URLs. They are flattened in
                        // order into one list.
                        addAll(item.baseUrls.map { url -> Uri.parse(url.url) })
                    }
                }
        }
        // DASH yields no chunk time from the manifest, so the time of parsing is stored instead.
        _lastChunkTime = System.currentTimeMillis()
    }

    private fun parseHlsManifest(manifest: HlsManifest) {
        _mediaPlayListUris = manifest.multivariantPlaylist.mediaPlaylistUrls
        _lastChunkTime = UmaExoPlayerUtils.getChunkLoadTime(manifest.mediaPlaylist.tags)
    }
}
