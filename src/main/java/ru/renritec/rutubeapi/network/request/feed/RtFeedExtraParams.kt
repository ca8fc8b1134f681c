/*
 * Carries optional settings for a feed block, such as sorting, style, paging limit, position,
 * height, images and display flags. The class is serializable, and style, name, position and
 * height stay mutable after parsing.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

import ru.renritec.rutubeapi.network.utils.formatHtml

data class RtFeedExtraParams(
    val action: String? = null,
    val sort: String? = null,
    var style: String? = null,
    val model: String? = null,
    var name: String? = null,
    val title: String? = null,
    val page_limit: Int? = null,
    var position: Int? = null,
    var height: Int? = null,
    val logo_png: String? = null,
    val name_appletv: String? = null,
    val bg_png: String? = null,
    val noSubsCards: Boolean? = null,
    val link: String? = null,
    val tvShowPreview: Boolean? = null,
    val no_mobile_app: Boolean? = null,
    val show_on_top: Boolean? = null,
    val authorized: Boolean? = null,
    val display_type: String? = null,
    val url: String? = null,
    val limit: Int? = null,
) : Serializable {

    /**
     * Recomputed on every access by passing title, which may be null, through formatHtml; nothing
     * is cached.
     */
    val formattedTitle get() = title.formatHtml()
}
