/*
 * Answers quality and duration queries from a DASH manifest that onManifestUpdated stores.
 * Quality, width and count lookups read the first video adaptation set of the first period and
 * index its representations by level. They return null until a manifest arrives or when the level
 * is out of range. Base URL, live timestamp and lowest-quality URL return fixed values.
 */
package ru.renritec.rutubeplayer.source

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifest

class RtDashManifestWrapper : RtBaseManifestWrapper() {

    private var dashManifest: DashManifest? = null

    /**
     * Gives the pixel height of the representation at pLevel; for example, level 0 is the first
     * listed representation.
     */
    override fun getQualityOf(pLevel: Int): Int? {
        return dashManifest
            ?.getPeriod(0)
            ?.adaptationSets
            ?.firstOrNull {
                it.type == 2
            }
            ?.representations
            ?.getOrNull(pLevel)
            ?.format
            ?.height
    }

    override fun onManifestUpdated(pManifest: Any?) {
        // null clears the stored manifest; a non-null argument that is not a DashManifest throws
        // ClassCastException.
        dashManifest = pManifest as DashManifest?
    }

    override fun getBaseUrl(): String {
        return ""
    }

    override fun getWidthOf(pLevel: Int): Int? {
        return dashManifest
            ?.getPeriod(0)
            ?.adaptationSets
            ?.firstOrNull {
                it.type == C.TRACK_TYPE_VIDEO
            }
            ?.representations
            ?.getOrNull(pLevel)
            ?.format
            ?.width
    }

    /**
     * Null with no manifest or no video set; otherwise valid levels run from 0 to this count minus
     * 1.
     */
    override fun getQualityCount(): Int? {

        return dashManifest
            ?.getPeriod(0)
            ?.adaptationSets
            ?.firstOrNull {
                it.type == C.TRACK_TYPE_VIDEO
            }
            ?.representations
            ?.size
    }

    override fun getLiveTs(): Long {

        return 0L
    }

    override fun getVideoDurationMillis(): Long? {
        return dashManifest?.durationMs
    }

    override fun getLowestQualityUrl(): String? {
        return null
    }
}
