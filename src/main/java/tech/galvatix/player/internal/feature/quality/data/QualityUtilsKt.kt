/*
 * Helpers that map a bitrate or a pixel area to a quality type code and collect track indices per
 * type.
 */
@file:JvmName("QualityUtilsKt")

package tech.galvatix.player.internal.feature.quality.data

import android.util.SparseArray
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.model.QualityType

/**
 * Only types 1 to 8 count as fixed, so auto (0) fails the check.
 */
val fixedQualityPredicate: (Quality) -> Boolean = { it.type in 1..8 }

fun List<Quality>.getQualityByType(@QualityType type: Int): Quality? =
    firstOrNull { it.type == type }

/**
 * Uses inclusive bands; for example, 2,000,000 gives 4. This mapping never produces type 7.
 */
fun getQualityTypeByBitrate(bitrate: Int): Int? = when (bitrate) {
    in 0..500_000 -> 1
    in 500_001..1_000_000 -> 2
    in 1_000_001..1_500_000 -> 3
    in 1_500_001..3_000_000 -> 4
    in 3_000_001..4_800_000 -> 5
    in 4_800_001..10_000_000 -> 6
    in 10_000_001..Int.MAX_VALUE -> 8
    else -> null
}

fun getQualityTypeBySize(w: Int, h: Int): Int? {
    if (w == -1 && h == -1) {
        return null
    }
    // Area picks the band; for example, 1280 by 720 is 921,600, which gives 5.
    val size = w * h
    return when (size) {
        in 0..250_000 -> 3
        in 250_001..600_000 -> 4
        in 600_001..1_300_000 -> 5
        in 1_300_001..2_500_000 -> 6
        in 2_500_001..6_400_000 -> 7
        in 6_400_001..Integer.MAX_VALUE -> 8
        else -> null
    }
}

/** push track index by its quality type into sparse array **/
fun SparseArray<MutableList<Int>>.push(@QualityType qType: Int, trackIndex: Int) {
    val list = get(qType)
    // The first index for a type creates its list, and later indices are appended in call order.
    if (list == null) {
        append(qType, mutableListOf(trackIndex))
    } else {
        list.add(trackIndex)
    }
}
