/*
 * Reads quality and timing details from an HLS manifest that onManifestUpdated stores, caching the
 * live timestamp from the media playlist at the same time. Quality, width and count lookups index
 * the multivariant playlist's variants by level. Quality prefers the format height and otherwise
 * parses a number from the variant URL's query, while width always parses the URL. Parsing
 * failures are caught and returned as null.
 */
package ru.renritec.rutubeplayer.source

import androidx.core.net.toUri
import com.google.android.exoplayer2.source.hls.HlsManifest
import ru.renritec.rutubeplayer.player.getDateTime

class RtHlsManifestWrapper : RtBaseManifestWrapper() {

    private var hlsManifest: HlsManifest? = null
    /**
     * Recomputed on every manifest update, so it always belongs to the stored media playlist.
     */
    private var liveTs: Long? = null

    override fun getQualityOf(pLevel: Int): Int? {

        val q = hlsManifest
            ?.multivariantPlaylist
            ?.variants
            ?.getOrNull(pLevel)
            ?.format
            ?.height

        if (q != null)
            return q

        // Fall back to the quality encoded in the variant URL
        val format = try {
            // A missing parameter gives null through the safe calls, and non-numeric text makes
            // toInt throw, which the catch turns into null.
            hlsManifest
                ?.multivariantPlaylist
                ?.variants
                ?.getOrNull(pLevel)
                ?.url
                ?.toString()
                ?.toUri()
                ?.getQueryParameter("")
                ?.split(*charArrayOf())
                ?.first()
                ?.split(*charArrayOf())
                ?.last()
                ?.toInt()
        } catch (e: Exception) {
            null
        }

        return format
    }

    override fun onManifestUpdated(pManifest: Any?) {
        // A non-HLS argument stores null instead of throwing, which also resets liveTs.
        hlsManifest = pManifest as? HlsManifest
        liveTs = hlsManifest?.mediaPlaylist.getDateTime()
    }

    override fun getBaseUrl(): String {
        // With no manifest, toString on the null URI yields the text "null".
        return hlsManifest?.mediaPlaylist?.baseUri.toString()
    }

    override fun getWidthOf(pLevel: Int): Int? {
        return try {
            // Parses the URL the same way as the fallback in getQualityOf, but keeps the first
            // piece of the inner split instead of the last.
            hlsManifest
                ?.multivariantPlaylist
                ?.variants
                ?.getOrNull(pLevel)
                ?.url
                ?.toString()
                ?.toUri()
                ?.getQueryParameter("")
                ?.split(*charArrayOf())
                ?.first()
                ?.split(*charArrayOf())
                ?.first()
                ?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    override fun getQualityCount(): Int? {
        return hlsManifest?.multivariantPlaylist?.variants?.size
    }

    override fun getLiveTs(): Long? {
        return liveTs
    }

    override fun getVideoDurationMillis(): Long? {
        // A missing or negative duration is clamped to 0; microseconds become milliseconds, so
        // 90500000 gives 90500.
        return maxOf(hlsManifest?.mediaPlaylist?.durationUs ?: 0L, 0L) / 1000
    }

    override fun getLowestQualityUrl(): String? {
        return try {
            // Works on the first listed variant's URL: it drops the query, trims the result with
            // substringBeforeLast, and any parsing exception gives null.
            hlsManifest?.multivariantPlaylist?.variants?.firstOrNull()?.url?.toString()?.run {
                toUri()
                    .buildUpon()
                    .clearQuery()
                    .build()
                    .toString()
                    .substringBeforeLast("")
            }
        } catch (e: Exception) {
            null
        }
    }
}
