package tech.galvatix.player.internal.feature.quality.data

/**
 * Two alternative ways to derive the offered quality list from already parsed qualities.
 */
interface QualityMappingStrategy {

    /**
     * Mapping to qualities by height
     * @param qualities to map to list of qualities by the given heights
     */
    fun mapByHeight(qualities: List<InternalQuality>, heights: List<Int>): List<InternalQuality>

    /**
     * Mapping to qualities by bitrate
     * @param qualities qualities to map to list of bitrate qualities
     */
    fun mapByBitrate(qualities: List<InternalQuality>): List<InternalQuality>
}
