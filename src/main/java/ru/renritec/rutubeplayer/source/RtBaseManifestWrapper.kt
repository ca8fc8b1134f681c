package ru.renritec.rutubeplayer.source

/** What the player reads from the current stream's manifest (HLS or DASH): qualities, sizes, duration, live time. */
abstract class RtBaseManifestWrapper {
    abstract fun onManifestUpdated(pManifest: Any?)

    abstract fun getBaseUrl(): String

    abstract fun getQualityOf(pLevel: Int): Int?

    abstract fun getWidthOf(pLevel: Int): Int?

    abstract fun getQualityCount(): Int?

    abstract fun getLiveTs(): Long?

    abstract fun getVideoDurationMillis(): Long?

    abstract fun getLowestQualityUrl(): String?
}
