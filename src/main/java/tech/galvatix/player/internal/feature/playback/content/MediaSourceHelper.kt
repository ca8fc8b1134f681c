/*
 * Defines how a MediaSource is built from a Content, optional captions and the isPrepareFromError
 * flag, and how request headers are set with a Context.
 */
package tech.galvatix.player.internal.feature.playback.content

import android.content.Context
import android.util.ArrayMap
import com.google.android.exoplayer2.source.MediaSource
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.pub.provider.model.Content

internal interface MediaSourceHelper {
    /**
     * Captions may be omitted and then default to null; isPrepareFromError has no default and must
     * always be passed.
     */
    fun getMediaSource(
        content: Content,
        captions: List<CaptionFromBack>? = null,
        isPrepareFromError: Boolean,
    ): MediaSource

    fun setHeaders(context: Context, headers: ArrayMap<String, String>)

    companion object {
        internal const val APP_NAME = "UmaPlayerAndroid"
    }
}
