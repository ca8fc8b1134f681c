/*
 * Holds the Cache-Control header name and its no-cache value for module-internal requests.
 */
package ru.renritec.rutubeapi.network.utils

internal class NetworkConstants {

    companion object {
        internal const val CACHE_CONTROL_NO_CACHE = "no-cache"
        internal const val CACHE_CONTROL_HEADER = "Cache-Control"
    }
}
