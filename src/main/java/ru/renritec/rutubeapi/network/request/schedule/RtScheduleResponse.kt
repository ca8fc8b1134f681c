/*
 * Holds a titled schedule; both fields stay null when the JSON lacks them.
 */
package ru.renritec.rutubeapi.network.request.schedule

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

open class RtScheduleResponse(
    var schedule: List<ScheduleItem>? = null,
    var title: String? = null
) : BaseJsonResponse()
