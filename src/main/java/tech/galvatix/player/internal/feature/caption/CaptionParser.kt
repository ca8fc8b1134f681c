package tech.galvatix.player.internal.feature.caption

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.MimeTypes
import tech.galvatix.player.internal.feature.playback.trackparser.TrackParser

internal class CaptionParser(private val trackSelector: DefaultTrackSelector) : TrackParser() {

    /**
     * Extracts a legal captions by its title
     *
     * @param title Caption title
     * @param textTrackGroupArray All captions of a text renderer, grouped by [TrackGroup]
     * @return Legal source [Pair] of [Int]s that consists of [TrackGroup] index and [Format] index
     */
    private fun getCaptionIndicesPair(
        title: String,
        textTrackGroupArray: TrackGroupArray
    ): Pair<Int, Int>? {
        // Scans groups in order and returns the first format whose label equals the title, as
        // (group index, format index within that group); a null label never matches.
        for (trackGroupIndex in 0 until textTrackGroupArray.length) {
            val captionGroup = textTrackGroupArray[trackGroupIndex]
            for (captionIndex in 0 until captionGroup.length) {
                if (captionGroup.getFormat(captionIndex)
                        .label == title
                ) {
                    return Pair(trackGroupIndex, captionIndex)
                }
            }
        }
        return null
    }

    /**
     * Returns null before tracks are mapped. Otherwise every renderer of this type loses its
     * overrides and is disabled; nothing applies until the builder reaches setParameters.
     */
    fun getClearedParamBuilderByType(type: Int): DefaultTrackSelector.Parameters.Builder? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null
        val indices = getTrackIndices(trackInfo = mappedTrackInfo, type = type)
        val paramBuilder = trackSelector.parameters.buildUpon()
        indices.forEach {
            paramBuilder.clearSelectionOverrides(it)
            paramBuilder.setRendererDisabled(it, true)
        }
        return paramBuilder
    }

    /**
     * Reports only the first labelled selection among text renderers; missing selections,
     * non-ExoTrackSelection ones and unlabelled formats are skipped.
     */
    fun getCurrentCaption(trackSelectionArray: TrackSelectionArray): Caption? {
        // Notify about current loaded [Caption]. There are three steps:
        // 1. Go through all captions renderers
        // 2. Take TrackSelection for current renderer index, if TrackSelection is not null
        // 3. Take the label of the selected format and wrap it into a Caption

        return trackSelector.currentMappedTrackInfo
            ?.let { getTrackIndices(trackInfo = it, type = C.TRACK_TYPE_TEXT) }
            ?.asSequence()
            ?.mapNotNull { trackSelectionArray[it] }
            ?.filterIsInstance<ExoTrackSelection>()
            ?.mapNotNull { it.selectedFormat.label }
            ?.map(::Caption)
            ?.firstOrNull()
    }

    /**
     * Method for getting all [Caption]s from current video
     *
     * @return [List] of [Caption]s
     */
    fun parse(): List<Caption>? {
        val captions = mutableListOf<Caption>()
        // Only SubRip formats that carry a label are listed.
        val captionsGroup = trackSelector.currentMappedTrackInfo
            ?.let { it.getTrackGroupsByType(C.TRACK_TYPE_TEXT) }
            ?: return null
        (0 until captionsGroup.length).map { captionsGroup[it] }.forEach { captionGroup ->
            (0 until captionGroup.length).map { captionGroup.getFormat(it) }
                .filter { it.sampleMimeType == MimeTypes.APPLICATION_SUBRIP }
                .mapNotNull { it.label }
                .map(::Caption)
                .also { captions.addAll(it) }
        }
        // An empty result is reported as null, the same as when no tracks are mapped.
        return if (captions.isNotEmpty()) captions else null
    }

    /**
     * Apply chosen caption
     *
     * @param caption Selected caption
     */
    fun selectCaption(caption: Caption?) {
        // Starting from cleared, disabled text renderers means a null caption or an unmatched
        // title turns captions off.
        val builder = getClearedParamBuilderByType(C.TRACK_TYPE_TEXT) ?: return
        val selectedTitle = caption?.title
        if (selectedTitle != null) {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
            getTrackIndices(trackInfo = mappedTrackInfo, type = C.TRACK_TYPE_TEXT)
                .forEach { index ->
                    val trackGroups = mappedTrackInfo.getTrackGroups(index)
                    // Renderers with no matching label stay disabled; each renderer with a match
                    // is re-enabled with that single track forced.
                    val indexPair = getCaptionIndicesPair(selectedTitle, trackGroups) ?: return@forEach
                    builder.setSelectionOverride(
                        index,
                        trackGroups,
                        DefaultTrackSelector.SelectionOverride(indexPair.first, intArrayOf(indexPair.second), 0)
                    )
                    builder.setRendererDisabled(index, false)
                }
        }
        trackSelector.setParameters(builder)
    }
}
