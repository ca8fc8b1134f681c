/*
 * Helpers that find, in an ExoPlayer MappedTrackInfo, the renderers handling a given renderer
 * type, such as video or audio.
 */
package tech.galvatix.player.internal.feature.playback.trackparser

import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

internal open class TrackParser {

  /**
   * Returns the track groups of the first renderer of the type, or null when no renderer matches.
   */
  protected fun MappingTrackSelector.MappedTrackInfo.getTrackGroupsByType(type: Int): TrackGroupArray? {
    val rendererIndices = (0 until rendererCount)
      .filter { getRendererType(it) == type }
    return rendererIndices
      .map { getTrackGroups(it) }
      .firstOrNull()
  }

  /**
   * Returns renderer indices, not track indices, for the type. For example, renderers [video,
   * audio] with the video type give [0], and a type with no renderer gives an empty list.
   */
  fun getTrackIndices(trackInfo: MappingTrackSelector.MappedTrackInfo, type: Int): List<Int> {
    val result = mutableListOf<Int>()
    val necessaryType = (0 until trackInfo.rendererCount)
      .map { trackInfo.getRendererType(it) }
      .filter { it == type }
    necessaryType.forEach { t ->
      val indices = (0 until trackInfo.rendererCount)
        .filterTo(mutableListOf()) { trackInfo.getRendererType(it) == t }
      result.addAll(indices)
    }
    return result
  }
}
