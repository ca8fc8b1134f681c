/*
 * Forwards ExoPlayer downstream format changes to a TrackChangeListener. When a new track format
 * reaches playback, its id, read as an integer, and its bitrate are reported. All other media
 * source load events are received and ignored.
 */
package tech.galvatix.player.internal.feature.playback.content

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import java.io.IOException

internal class UmaMediaSourceEventListener(private val callback: TrackChangeListener) : MediaSourceEventListener {

  override fun onDownstreamFormatChanged(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    mediaLoadData: MediaLoadData
  ) {
    // A null trackFormat means this load data carries no format, so neither callback fires.
    mediaLoadData.trackFormat?.let { trackFormat ->
      trackFormat.id?.toIntOrNull()?.let { callback.onTrackIdChanged(it) }
      callback.onBitrateChanged(trackFormat.bitrate)
    }
  }

  /**
   * Load lifecycle callbacks are empty; only format changes feed the listener.
   */
  override fun onLoadStarted(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData
  ) {

  }

  override fun onLoadCompleted(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData
  ) {
  }

  override fun onLoadCanceled(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData
  ) {

  }

  override fun onLoadError(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData,
    error: IOException,
    wasCanceled: Boolean
  ) {

  }

  override fun onUpstreamDiscarded(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId,
    mediaLoadData: MediaLoadData
  ) {

  }
}
