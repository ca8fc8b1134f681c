/*
 * Picks the quality closest to a requested type. An exact type match wins; otherwise the qualities
 * at the smallest distance are collected and the nearest one above the target is chosen, falling
 * back to the one below.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import kotlin.math.abs
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.pub.model.Quality

/**
 * Производит выбор качества видео контента, наиболее близкого к заданному.
 *
 * @param qualityType идентификатор скорости
 * @return наиболее подходящее по значениям скорости
 */
fun List<Quality>.getNearQuality(qualityType: Int): Quality? {
    fun Int.distanceFrom(qualityType: Int) = abs(this - qualityType)
    return firstOrNull { quality -> quality.type == qualityType }
        ?: this
            .groupBy { it.type.distanceFrom(qualityType) }
            .minByOrNull { it.key }
            ?.value
            ?.let { sameQualities ->
                val emptyQuality = InternalQuality(qualityType)
                // A placeholder with the target type is sorted in, and its neighbours are checked.
                // For the types 360 and 720 with a target of 540, the sorted order is 360, 540,
                // 720, which gives 720; with only 720 available and a target of 1080, there is
                // nothing above, so 720 is returned.
                val sortedQualities = (sameQualities + emptyQuality).sortedBy { it.type }
                sortedQualities
                    .indexOf(emptyQuality)
                    .let { insertedIdx ->
                        sortedQualities.getOrNull(insertedIdx + 1)
                            ?: sortedQualities.getOrNull(insertedIdx - 1)
                    }
            }
}
