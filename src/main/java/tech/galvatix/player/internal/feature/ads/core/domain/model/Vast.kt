package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Every VAST document root element.
 *
 * @property version Specification version of the generated VAST response
 * @property errors List of uri from which data about eventual error in loading is received
 * @property ads Sequences that display within a video stream but are of a different video file type
 */
internal class Vast(
    val version: String,
    val errors: List<String>?,
    val ads: List<Ad>
) {

    val inlineAds: List<Ad> get() = ads.mapNotNull { it.firstInlineAd }

    val firstAd: Ad? get() = ads.firstOrNull()

    /**
     * Returns a new Vast with the same version and errors. Each ad is replaced in place by its
     * expansion, so ad order is kept.
     */
    fun jointVast(): Vast {
        val flatAds = mutableListOf<Ad>()
        ads.forEach { ad -> flatAds += ad.deepExpand() }
        return Vast(version, errors, flatAds)
    }

    companion object {
        /**
         * Exact string match: null or "3.0.1" is unsupported.
         */
        private val supportedVersions = arrayOf("2.0", "3.0")

        fun isSupportedVersion(version: String?) = supportedVersions.contains(version)
    }
}
