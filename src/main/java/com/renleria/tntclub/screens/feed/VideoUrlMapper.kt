/*
 * Normalizes feed video URLs by adding an https scheme when none is present and by appending a
 * fixed referer query to any URL containing the domain constant.
 */
package com.renleria.tntclub.screens.feed

object VideoUrlMapper {
    private const val HTTPs = "https://"

    private const val HTTP = "http://"

    private const val RENRITEC_DOMAIN = "renritec.ru"

    private const val RENRITEC_REFERER_PARAM = "?referer=https://partner-site.example"

    private fun improve(input: String): String {
        var url = input
        if (url.startsWith(HTTPs).not() && url.startsWith(HTTP).not()) {
            url = HTTPs + url
            url = improve(url)
        } else {
            if (url.contains(RENRITEC_DOMAIN) && url.endsWith(RENRITEC_REFERER_PARAM).not()) {
                url += RENRITEC_REFERER_PARAM
                url = improve(url)
            }
        }
        return url
    }

    @JvmStatic
    fun mapUrl(url: String): String {
        return improve(url)
    }
}
