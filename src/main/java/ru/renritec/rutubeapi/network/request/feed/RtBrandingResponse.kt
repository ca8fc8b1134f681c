/*
 * Holds a branding response's banner list and rewrites each banner's target link. Premier list
 * paths become the root path, then relative targets get the base URL prefixed.
 */
package ru.renritec.rutubeapi.network.request.feed

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtBrandingResponse(
    val id: Long? = null,
    val is_active: Boolean? = null,
    val banner: List<RtBanner>? = null
) : BaseJsonResponse() {
    companion object {
        const val TNT_URI_TO_CHANGE = "/list/tnt-premier"
        const val TNT_URI_TO_CHANGE2 = "/list/premier"
        const val TNT_URI_TO_CHANGE_TO = "/"
    }

    fun getProcessedBanners(baseUrl: String?): List<RtBanner>? {
        // Returns null when no banner list came. ArrayList copies only the references, so the
        // target changes below land on the same banner objects this response holds.
        val processedBanners = ArrayList(banner ?: return null)

        processedBanners.forEach { banner ->
            if (banner.target?.contains(TNT_URI_TO_CHANGE) == true) {
                banner.target =
                    banner.target?.replace(TNT_URI_TO_CHANGE, TNT_URI_TO_CHANGE_TO, ignoreCase = true)
            }
            if (banner.target?.contains(TNT_URI_TO_CHANGE2) == true) {
                banner.target =
                    banner.target?.replace(TNT_URI_TO_CHANGE2, TNT_URI_TO_CHANGE_TO, ignoreCase = true)
            }
            // Relative targets get the base URL prepended
            if (baseUrl != null
                && banner.target != null
                && banner.target?.contains("http") == false
                && banner.target?.contains(baseUrl) == false
            ) {
                banner.target = baseUrl + "/" + banner.target
            }
        }
        return processedBanners
    }
}
