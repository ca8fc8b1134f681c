/*
 * Carries the upload categories; items stays null when the reply lacks them.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtCategoryResponse(
        val items: List<ItemCategory>? = null
): BaseJsonResponse()
