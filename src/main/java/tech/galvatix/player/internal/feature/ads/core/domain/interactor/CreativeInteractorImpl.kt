/*
 * Picks the media URL to play from a parsed VAST document, using the first creative of the first
 * inline ad. The player's width is stored before the media file is chosen, because the choice
 * depends on it. Any missing step in the chain yields null.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.Creative
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFile
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast

internal class CreativeInteractorImpl : CreativeInteractor {

    /**
     * Written by every call to getAdvertCreativeUrl, then read by getMediaFile within that call.
     */
    private var widthVideo = 0
    private var heightVideo = 0

    override fun getAdvertCreativeUrl(vast: Vast, width: Int, height: Int): String? {
        widthVideo = width
        heightVideo = height

        return vast.firstAd?.firstInline
            ?.creatives
            ?.let { getCreative(it) }
            ?.linear
            ?.mediaFiles
            ?.let { getMediaFile(it) }
            ?.url
    }

    private fun getCreative(creatives: List<Creative>): Creative? {
        // Any creatives after the first are ignored.
        return creatives.firstOrNull()
    }

    // Narrowest mp4 file wider than the video, otherwise the widest mp4 file
    private fun getMediaFile(mediaFiles: List<MediaFile>): MediaFile? {
        val sortedByTempMediaFiles = mediaFiles.filter { it.type == TYPE_MP4 }.sortedBy { it.width }

        // With mp4 widths 640, 1280 and 1920, a width of 1000 picks 1280 and a width of 2000 picks
        // 1920; with no mp4 files the result is null.
        return sortedByTempMediaFiles.firstOrNull { it.width > widthVideo }
            ?: sortedByTempMediaFiles.lastOrNull()
    }

    companion object {
        private const val TYPE_MP4 = "video/mp4"
    }
}
