package tech.galvatix.player.internal.feature.ads.core.domain.error

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError

/**
 * This object provides an utility logic of [AdvertError] codes fetching.
 */
internal object AdvertErrorTemplate {

    /**
     * Sequence in square brackets to be replaced with actual native VAST error code (as an integer)
     */
    private const val template = "[ERRORCODE]"

    /**
     * Instantiates VAST error URLs with substituting templates with filled error codes.
     * @param urls Error link templates to be filled.
     * @param error [AdvertError] object which provides the actual error code from mapped [AdvertErrorMapper] map.
     * @return list of VAST error reasons as URLs with substituted error codes or null if initial list of URLs is empty.
     */
    fun getFilledLinksWithErrorCode(urls: List<String>, error: AdvertError): List<String>? {
        val codeValue = AdvertErrorMapper.getErrorCode(error)
        // Every "[ERRORCODE]" in a URL is replaced, and URLs without it pass unchanged. For
        // example, "x?e=[ERRORCODE]" with NoCreative becomes "x?e=403".
        val filledUrls = urls.map { url -> url.replace(template, codeValue.toString()) }
        // An empty input list gives null, never an empty list.
        return if (filledUrls.isEmpty()) null else filledUrls
    }
}
