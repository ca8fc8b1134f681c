/*
 * Reports the "a_end" event: p8_e is set, the base class builds the starting parameter list, and
 * this method appends key=value strings in a fixed order before returning that same list.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogAdEnd : BaseLogEvent<RtLogResponse>() {

    override fun getLogParams(): ArrayList<String> {
        p8_e = "a_end"
        val logParams = super.getLogParams()
        logParams.add("view_id=$p5_view_id")
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        // tl is appended only when p10_tl is non-null, so no "tl=" entry appears otherwise.
        p10_tl?.let { logParams.add("tl=$it") }
        logParams.add("view_id=$p5_view_id")
        logParams.add("sm=$p13_sm")

        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")
        logParams.add("axurl=$p23_axurl")
        logParams.add("aformat=$p24_aformat")
        return logParams
    }
}
