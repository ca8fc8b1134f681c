/*
 * Video renderer that works exactly like ExoPlayer's MediaCodecVideoRenderer, except that it adds
 * one vendor-specific string key to the MediaFormat used to configure each decoder. All
 * constructor arguments are passed straight to the base class.
 */
package tech.galvatix.player.internal.feature.playback.render

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaFormat
import android.os.Handler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

@SuppressLint("WrongConstant")
class CustomVideoRenderer(
  context: Context,
  mediaCodecSelector: MediaCodecSelector,
  allowedJoiningTimeMs: Long,
  enableDecoderFallback: Boolean,
  eventHandler: Handler,
  eventListener: VideoRendererEventListener,
  maxDroppedFramesToNotify: Int
) : MediaCodecVideoRenderer(
  context,
  mediaCodecSelector,
  allowedJoiningTimeMs,
  enableDecoderFallback,
  eventHandler,
  eventListener,
  maxDroppedFramesToNotify
) {

  override fun getMediaFormat(
    format: Format,
    codecMimeType: String,
    codecMaxValues: CodecMaxValues,
    codecOperatingRate: Float,
    deviceNeedsNoPostProcessWorkaround: Boolean,
    tunnelingAudioSessionId: Int
  ): MediaFormat {
    // The base format is built first, so every standard key and workaround is kept, and only one
    // entry is added on top.
    val mediaFormat = super.getMediaFormat(
      format,
      codecMimeType,
      codecMaxValues,
      codecOperatingRate,
      deviceNeedsNoPostProcessWorkaround,
      tunnelingAudioSessionId
    )

    // Set for every format and device, with no check of the codec name or vendor.
    mediaFormat.setString("vendor.hisi.output-mode", "fb")

    return mediaFormat
  }
}
