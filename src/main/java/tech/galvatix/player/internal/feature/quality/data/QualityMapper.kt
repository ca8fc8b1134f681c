package tech.galvatix.player.internal.feature.quality.data

import android.util.SparseArray

/**
 * Parse incoming object into map: [QualityType] -> List of track group indices
 */
fun interface QualityMapper<in T> {

    /**
     * Returns null when nothing maps, so callers can fall back to another mapper.
     */
    fun parse(collection: Collection<T>): SparseArray<MutableList<Int>>?
}
