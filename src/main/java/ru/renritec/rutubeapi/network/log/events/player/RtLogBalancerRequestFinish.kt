/*
 * Reports the "bl_request" event with only edge, dive, view_id and sm added to the base list; no
 * tl, bw or qm/qw/qh fields are sent.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogBalancerRequestFinish : BaseLogEvent<RtLogResponse>() {
    override fun getLogParams(): ArrayList<String> {
        p8_e = "bl_request"

        val logParams = super.getLogParams()
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        logParams.add("view_id=$p5_view_id")
        logParams.add("sm=$p13_sm")
        return logParams
    }
}
