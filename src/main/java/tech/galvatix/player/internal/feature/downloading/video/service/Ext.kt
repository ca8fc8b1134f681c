/*
 * Rebuilds a DownloadData from a download request's stored bytes by decoding them as text in the
 * default charset and parsing that JSON with Gson.
 */
package tech.galvatix.player.internal.feature.downloading.video.service

import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson
import java.nio.charset.Charset
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData

internal fun Download.getData(gson: Gson): DownloadData = String(request.data, Charset.defaultCharset()).let {
    gson.fromJson(it, DownloadData::class.java)
}
