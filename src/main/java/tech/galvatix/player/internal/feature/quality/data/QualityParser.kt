/*
 * Turns an ExoPlayer track group into a quality list. Formats are classified by resolution, then
 * by the URI size parameter, then by bitrate, and track indices are grouped per type. The result
 * always starts with auto, followed by the detected types from highest down, and each entry takes
 * the bitrate of its first track.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.net.Uri
import android.util.SparseArray
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup

internal object QualityParser {

    /**
     * Entries without indices, such as auto, are skipped.
     */
    private fun fetchWithBitrate(qualities: List<InternalQuality>, trackGroup: TrackGroup) =
        qualities.forEach { quality ->
            val index = quality.trackIndices?.firstOrNull() ?: return@forEach
            // Indices from the URI mapper count positions in the uris list and can exceed the
            // group length; those entries keep bitrate -1.
            if (index < trackGroup.length) {
                val currentFormat = trackGroup.getFormat(index)
                quality.bitrate = currentFormat.bitrate
            }
        }

    private fun fromTypeToIndexMapToQuality(qTypeToIndicesMap: SparseArray<MutableList<Int>>?): List<InternalQuality>? =
        qTypeToIndicesMap
            ?.let {
                val list = mutableListOf<InternalQuality>()
                repeat(it.size()) { index ->
                    val type = it.keyAt(index)
                    val indices = it.valueAt(index)
                    list.add(InternalQuality(type, trackIndices = indices))
                }
                // Highest type comes first; for example, types 3, 8 and 5 become 8, 5, 3.
                list.sortedByDescending { it.type }
            }

    private fun parseQualityTypeToTrackIndices(trackGroup: TrackGroup, uris: List<Uri>): SparseArray<MutableList<Int>>? {
        val formats = mutableListOf<Format>().apply {
            repeat(trackGroup.length) {
                add(trackGroup.getFormat(it))
            }
        }
        // The first non-null mapper wins; each mapper returns null when it classifies no track.
        return QualityTypeMapperByResolution.parse(formats)
            ?: QualityTypeMapperByUri.parse(uris)
            ?: QualityTypeMapperByBitrate.parse(formats)
    }

    fun parseQuality(trackGroup: TrackGroup, uris: List<Uri>): List<InternalQuality> {
        val indicesMap = parseQualityTypeToTrackIndices(trackGroup, uris)
        val resultQualities = mutableListOf(InternalQuality.auto)
        val qualities = fromTypeToIndexMapToQuality(indicesMap)
        qualities?.let { resultQualities.addAll(it) }
        fetchWithBitrate(resultQualities, trackGroup)
        return resultQualities
    }
}
