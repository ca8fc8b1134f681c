/*
 * Groups format positions by a quality type taken from each bitrate, and returns null when no
 * format gets a type.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.util.SparseArray
import com.google.android.exoplayer2.Format

object QualityTypeMapperByBitrate : QualityMapper<Format> {

    override fun parse(collection: Collection<Format>): SparseArray<MutableList<Int>>? {
        val mapQualityTypeToIndices = SparseArray<MutableList<Int>>()
        collection.forEachIndexed { index, format ->
            val qualityType = getQualityTypeByBitrate(format.bitrate)
            // Negative bitrates get no type, so those formats are left out.
            qualityType?.let { mapQualityTypeToIndices.push(it, index) }
        }
        return if (mapQualityTypeToIndices.size() == 0) null else mapQualityTypeToIndices
    }
}
