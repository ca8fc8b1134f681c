/*
 * Holds one deserialized feed resource, with helpers that take the position, link and title from
 * extra_params first and then fall back to the top-level fields; delta is a mutable offset added
 * to the position.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RtFeedSource(
    val id: Int? = null,
    val content_type: RtFeedContentType? = null,
    val object_id: String? = null,
    var order_number: Int? = null,
    var url: String? = null,
    var site_url: String? = null,
    var extra_params: RtFeedExtraParams? = null,
    var inline_widget: Boolean? = null,
    var name: String? = null,
    var relatedProduct: Int? = null
) : Serializable {

    var delta: Int = 0

    fun calcPosition(): Int {
        // Example: with no extra position, order_number 3 and delta 2, the result is 5; if neither
        // is set, the base is 0.
        val position = extra_params?.position ?: order_number ?: 0
        return (delta + position)
    }

    fun getParcedUrl(): String? {
        val url = extra_params?.link
        return when {
            // A link of "0" counts as missing, like null or empty, so the top-level url is
            // returned.
            url.isNullOrEmpty() || extra_params?.link == "0" -> this.url
            else -> extra_params?.link
        }
    }

    fun getTitle(): String? {
        extra_params?.name?.let { return it }
        return extra_params?.name_appletv ?: extra_params?.formattedTitle ?: name
    }

    fun swapPosition(pos: Int) {
        delta += pos
    }

    fun unuqueId(): String {
        return id?.toString() ?: ""
    }
}
