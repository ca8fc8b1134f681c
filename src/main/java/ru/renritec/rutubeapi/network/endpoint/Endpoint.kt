/*
 * Describes a server base address and builds URLs from it. Subclasses may override the extra query
 * parameters and the required headers.
 */
package ru.renritec.rutubeapi.network.endpoint

import ru.renritec.rutubeapi.network.common.SCHEME

open class Endpoint(val host: String,
                    val path: String = "",
                    val scheme: SCHEME = SCHEME.https,
                    val extraGetParams: Map<String, String>? = null
) {
    companion object {
        const val SUBSCRIPTION_POSTFIX: String = "subscription/cards"
    }

    open fun getUrl(scheme: SCHEME = this.scheme): String {
        return "${scheme.name}://$host/$path"
    }

    open val schemeHost: String get() = "${scheme.name}://$host"

    open fun repairUrl(url: String): String {
        val schemeToChange = if (scheme == SCHEME.https) SCHEME.http else SCHEME.https
        return if (url.indexOf(getUrl()) == 0 ||
                url.indexOf(getUrl(schemeToChange)) == 0) {
            url
        } else {
            getUrl() + url
        }
    }

    /**
     * When no parameters were given, a new empty map is returned.
     */
    open val additionalGetParameters: Map<String, String> get() = extraGetParams ?: HashMap()
    open val requiredHeaders: ArrayList<Pair<String, String>> get() = ArrayList()
}
