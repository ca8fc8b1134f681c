/*
 * Reports the "options_request" event, which adds only view_id to the base list; p8_e is set
 * before the base call.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogOptionRequestFinish : BaseLogEvent<RtLogResponse>() {
    override fun getLogParams(): ArrayList<String> {
        p8_e = "options_request"

        val logParams = super.getLogParams()
        logParams.add("view_id=$p5_view_id")
        return logParams
    }
}
