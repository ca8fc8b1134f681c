package ru.renritec.rutubeapi.network.request.resource

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/**
 * Every field defaults to null, so a missing has_next must be handled apart from false.
 */
open class RtResourceResponse(
    /**
     * Если флаг false, то больше страниц нет
     */
    val has_next: Boolean? = null,

    val next: String? = null,

    val page: Int? = null,

    val per_page: Int? = null,

    /**
     * Массив объектов может быть null
     */
    val results: List<RtResourceResult>? = null
) : BaseJsonResponse()
