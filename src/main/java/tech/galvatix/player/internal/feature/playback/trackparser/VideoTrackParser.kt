/*
 * Builds and reads video track selection overrides on a DefaultTrackSelector, using its current
 * mapped track info as the source of renderers and track groups. selectVideoTracks clears and
 * re-enables each video renderer, then either pins tracks whose bitrate matches a chosen quality
 * or, in auto mode, limits the choice to tracks whose quality type does not exceed
 * screenQualityType. isAutoNow and isQualityVulnerabilityExist read the stored overrides and
 * formats back to report the current mode and whether higher-quality tracks exist. Until mapped
 * track info is present, most members return null, false or zero, and selectVideoTracks does
 * nothing.
 */
package tech.galvatix.player.internal.feature.playback.trackparser

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.internal.feature.quality.data.getQualityTypeByBitrate

internal open class VideoTrackParser(
    private val trackSelector: DefaultTrackSelector,
    /** Тип качества экрана, выше которого треки не выбираются в автоматическом режиме.
     * Может быть null. */
    private val screenQualityType: Int?
) : TrackParser() {

    /**
     * Only the first video group is used; an empty array or missing track info gives null.
     */
    val videoTrackGroup: TrackGroup?
        get() = videoTrackGroupArray?.takeIf { it.length > 0 }?.get(0)

    private val videoTrackGroupArray: TrackGroupArray?
        get() {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null
            return mappedTrackInfo.getTrackGroupsByType(C.TRACK_TYPE_VIDEO)
        }

    /**
     * Index of a group within a TrackGroupArray plus the track indices inside that group that an
     * override should select.
     */
    class GroupsTracks(val groupIndex: Int, val trackIndices: IntArray)

    /**
     * Returns the bitrate of the format currently chosen by the selection whose group equals
     * videoTrackGroup, or null if no selection uses that group.
     */
    fun getCurrentBitrate(trackSelectionArray: TrackSelectionArray): Int? {
        return (0 until trackSelectionArray.length).mapNotNull { trackSelectionArray[it] }
            .filterIsInstance<ExoTrackSelection>()
            .firstOrNull { it.trackGroup == videoTrackGroup }?.selectedFormat?.bitrate
    }

    fun selectVideoTracks(quality: InternalQuality?) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererIndices = getTrackIndices(mappedTrackInfo, type = C.TRACK_TYPE_VIDEO)
        val parametersBuilder = trackSelector.parameters.buildUpon()
        // Dropping old overrides before setting new ones means a quality that finds no matching
        // tracks leaves the renderer free to choose by itself.
        for (rendererIndex in rendererIndices) {
            parametersBuilder
                .clearSelectionOverrides(rendererIndex)
                .setRendererDisabled(rendererIndex, false)
        }
        for (rendererIndex in rendererIndices) {
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            val override =
                if (quality == null || quality.type == 0) {
                    val maxQuality = screenQualityType ?: continue
                    getVideoIndicesPairLimitedByQuality(maxQuality, trackGroups)
                } else {
                    getVideoIndicesPair(quality.bitrate, trackGroups)
                }
            override?.let {
                // The indices are copied so the override does not share its array with the
                // GroupsTracks value.
                val selectionOverride = DefaultTrackSelector.SelectionOverride(it.groupIndex, it.trackIndices.copyOf(), 0)
                parametersBuilder.setSelectionOverride(rendererIndex, trackGroups, selectionOverride)
            }
        }
        // Nothing reaches the selector until this call, so all renderer changes apply together.
        trackSelector.setParameters(parametersBuilder)
    }

    /**
     * Counts formats in the first video group only, 0 when there is none.
     */
    fun getVideoTrackCount(): Int = videoTrackGroup?.length ?: 0

    /** Возвращает ответ на вопрос, установлен ли сейчас плеер в режим автоматического подбора качества видео */
    val isAutoNow: Boolean?
        get() {
            val rendererIndex = trackSelector.currentMappedTrackInfo?.let {
                getTrackIndices(it, type = C.TRACK_TYPE_VIDEO)
            }?.firstOrNull() ?: return null
            val trackGroups = videoTrackGroupArray ?: return null
            val override = trackSelector.parameters.getSelectionOverride(rendererIndex, trackGroups)
            val hasNoOverride = !trackSelector.parameters.hasSelectionOverride(rendererIndex, trackGroups)
            isSelectedSeveralQualities(override?.tracks)
            // Auto is true when the first video renderer has no override, or when its override
            // spans several distinct bitrates, as auto mode with a screen limit produces.
            return hasNoOverride || isSelectedSeveralQualities(override?.tracks)
        }

    /** Возвращает ответ на вопрос, есть ли в плейлисте "уязвимость качества",
     * т.е. видеотреки с качеством выше screenQualityType.
     * @see screenQualityType */
    val isQualityVulnerabilityExist: Boolean
        get() {
            // A null isAutoNow does not stop the check; only a known manual mode does.
            if (isAutoNow == false) return false
            val maxQualityType = screenQualityType ?: return false
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
            for (rendererIndex in getTrackIndices(trackInfo = mappedTrackInfo, type = C.TRACK_TYPE_VIDEO)) {
                val mappedTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until mappedTrackGroups.length) {
                    val group = mappedTrackGroups[groupIndex]
                    for (formatIndex in 0 until group.length) {
                        // A format whose bitrate maps to no quality type ends the whole check with
                        // false, and types equal to Int.MAX_VALUE are ignored.
                        val qualityType = getQualityTypeByBitrate(group.getFormat(formatIndex).bitrate) ?: return false
                        if (qualityType != Int.MAX_VALUE && qualityType > maxQualityType) return true
                    }
                }
            }
            return false
        }

    /**
     * Reports whether the given track indices, looked up in the group named by the current
     * override, have more than one bitrate. Example: bitrates 800000 and 800000 give false; 800000
     * and 2000000 give true.
     */
    private fun isSelectedSeveralQualities(selectedTracks: IntArray?): Boolean {
        if (selectedTracks == null) return false
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
        val rendererIndex = getTrackIndices(mappedTrackInfo, type = C.TRACK_TYPE_VIDEO).firstOrNull() ?: return false
        val groupArray = videoTrackGroupArray ?: return false
        val groupIndex = trackSelector.parameters.getSelectionOverride(rendererIndex, groupArray)?.groupIndex ?: return false
        // A one-element list, so the outer loop below runs once.
        val trackGroups = listOf(groupArray[groupIndex])
        var firstBitrate: Int? = null
        for (trackGroup in trackGroups) {
            for (trackIndex in selectedTracks) {
                val selectedBitrate = trackGroup.getFormat(trackIndex).bitrate
                val current = firstBitrate
                if (current == null) {
                    firstBitrate = selectedBitrate
                } else if (selectedBitrate != current) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the first group that has any track with exactly this bitrate, with all such tracks.
     * Example: bitrates [800000, 800000, 2000000] and bitrate 800000 give group 0 with tracks [0,
     * 1].
     */
    private fun getVideoIndicesPair(bitrate: Int, trackTrackGroupArray: TrackGroupArray): GroupsTracks? {
        for (groupIndex in 0 until trackTrackGroupArray.length) {
            val trackGroup = trackTrackGroupArray[groupIndex]
            val tracks = mutableListOf<Int>()
            for (index in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(index)
                if (format.bitrate == bitrate) {
                    tracks.add(index)
                }
            }
            if (tracks.isNotEmpty()) {
                return GroupsTracks(groupIndex, tracks.toIntArray())
            }
        }
        return null
    }

    /**
     * Collects, from the first group with any match, the tracks whose quality type is at most
     * maxQualityType. Example: types 1, 2 and 4 with maximum 2 give tracks [0, 1]. A bitrate with
     * no quality type returns null for the whole array.
     */
    private fun getVideoIndicesPairLimitedByQuality(maxQualityType: Int, trackTrackGroupArray: TrackGroupArray): GroupsTracks? {
        for (groupIndex in 0 until trackTrackGroupArray.length) {
            val trackGroup = trackTrackGroupArray[groupIndex]
            val tracks = mutableListOf<Int>()
            for (index in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(index)
                val qualityType = getQualityTypeByBitrate(format.bitrate) ?: return null
                if (qualityType != Int.MAX_VALUE && qualityType <= maxQualityType) {
                    tracks.add(index)
                }
            }
            if (tracks.isNotEmpty()) {
                return GroupsTracks(groupIndex, tracks.toIntArray())
            }
        }
        return null
    }
}
