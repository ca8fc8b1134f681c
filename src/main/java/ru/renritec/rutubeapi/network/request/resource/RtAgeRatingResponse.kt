/*
 * Age-rating JSON response holding a nullable minimum age and a nullable logo link.
 */
package ru.renritec.rutubeapi.network.request.resource

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtAgeRatingResponse(
    /**
     * Минимальный возраст
     */
    val age: Int? = null,

    /**
     * Ссылка на логотип
     */
    val logo: String? = null
) : BaseJsonResponse()
