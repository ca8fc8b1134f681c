/*
 * Classifies channel URLs by cutting off the endpoint's base URL when it is a prefix and splitting
 * the rest on slashes. The first two segments decide the channel kind, and the third segment gives
 * a user id. The class also completes scheme-relative links with the endpoint's scheme and builds
 * subscription URLs from a ChannelType path and an id. segment3 instead keeps everything up to the
 * first slash, measured against either the endpoint URL or a scheme-and-host base for deeplinks.
 * Parsing errors are printed and become null.
 */
package ru.renritec.rutubeapi.network.utils

import ru.renritec.rutubeapi.network.common.SCHEME
import ru.renritec.rutubeapi.network.endpoint.Endpoint

class RtUrlUtils {

    companion object {

        /**
         * Only user-channel URLs qualify. For example, base + "video/person/42/" splits into
         * video, person and 42, so this returns 42. A third segment that is not a number throws in
         * Integer.valueOf; the error is printed and the result is null.
         */
        fun getUserIdFromUserChannelUrl(url: String?, endpoint: Endpoint): Int? {
            if (url == null || !isUserChannel(
                    url,
                    endpoint
                )
            ) {
                return null
            }
            try {
                val userId = segment5(url, endpoint.getUrl())
                if (userId != null) {
                    return Integer.valueOf(userId)
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            return null
        }

        /**
         * Текущий канал является каналом пользователя
         */
        fun isUserChannel(url: String?, endpoint: Endpoint): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            // segment34 joins the first two segments, so "video/person/42" reduces to
            // "video/person". isTvShow and isPerson apply the same test with "metainfo/tv" and
            // "metainfo/person".
            return segment34(url, endpoint.getUrl())?.contains(ChannelType.USER_CHANNEL.suffix) ?: false
        }

        /**
         * Текущий канал имеет тип "сериал/тв"
         */
        fun isTvShow(url: String?, endpoint: Endpoint): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            return segment34(url, endpoint.getUrl())?.contains(ChannelType.TV_SHOW.suffix) ?: false
        }

        /**
         * Текущий канал имеет тип "человек"
         */
        fun isPerson(url: String?, endpoint: Endpoint): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            return segment34(url, endpoint.getUrl())?.contains(ChannelType.PERSON.suffix) ?: false
        }

        /**
         * Если ссылка начинается без схемы (http, https etc), добавляет ее на основе схемы endpoint'а.
         */
        fun relativeUrl(
            url: String?,
            @Suppress("UNUSED_PARAMETER") baseUrl: String?,
            endpoint: Endpoint?
        ): String? {
            // Only links that start with "//" are changed: the endpoint's scheme is put in front
            // of them, or SCHEME.http when no endpoint is given. Absolute http links, plain paths
            // and null are returned unchanged.
            return if (url != null && !url.startsWith("http",
                    true
                ) && url.startsWith("//")
            ) {
                val scheme = endpoint?.scheme ?: SCHEME.http
                "$scheme:$url"
            } else {
                url
            }
        }

        /**
         * trim only strips slashes at the ends, so an inner "//" produces an empty segment. An
         * empty remainder gives an empty string rather than null. For example, "/metainfo/tv/123/"
         * gives "metainfo/tv".
         */
        private fun segment34(url: String, baseUrl: String): String? {
            return try {
                var targetString = url
                if (targetString.indexOf(baseUrl) == 0) {
                    targetString = targetString.substring(baseUrl.length)
                }

                targetString.trim('/').split('/').takeIf { it.isNotEmpty() }
                    ?.take(2)
                    ?.joinToString("/")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun segment3(url: String, endpoint: Endpoint, fromDeeplink: Boolean): String? {
            try {
                // для диплинков baseUrl формируется из схемы и хоста
                val baseUrl =
                    if (fromDeeplink) getDeeplinkBaseUrl(endpoint) else endpoint.getUrl()
                var targetString = url

                var startingIdx = 0
                if (targetString.indexOf(baseUrl) == 0) {
                    startingIdx = baseUrl.length
                    targetString = targetString.substring(startingIdx)
                }

                val length = targetString.length

                var rangePosition = -1

                for (i in 0 until length) {
                    val value = targetString[i]
                    if (value == '/') {
                        rangePosition = i
                        break
                    }
                }

                if (rangePosition >= 0) {
                    targetString = targetString.substring(0, rangePosition)
                }

                return targetString
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * The base is the scheme name, then "://", the host and a trailing slash.
         */
        private fun getDeeplinkBaseUrl(endpoint: Endpoint): String =
            "${endpoint.scheme.name}://${endpoint.host}/"

        /**
         * The type's subscription path and the id are appended directly. For example, TV_SHOW with
         * id 7 gives the endpoint URL + "subscription/card/tv/7". PLAYLIST shares that TV path.
         */
        fun createSubscriptionUrl(id: Int, channelType: ChannelType, endpoint: Endpoint): String =
            endpoint.getUrl() + channelType.subscriptionSuffix + id

        /**
         * Returns the third segment after the base, or null when there are fewer than three.
         */
        private fun segment5(url: String, baseUrl: String): String? {
            return try {
                var targetString = url
                if (targetString.indexOf(baseUrl) == 0) {
                    targetString = targetString.substring(baseUrl.length)
                }

                targetString.trim('/').split('/')
                    .takeIf { it.isNotEmpty() && it.size > 2 }?.get(2)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
