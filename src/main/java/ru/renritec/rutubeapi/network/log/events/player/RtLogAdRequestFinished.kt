/*
 * Reports the "a_request" event: p8_e is set first, the base class supplies the starting list, and
 * this method appends edge, dive, tl, view_id, sm, bw and the ad fields as key=value strings.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogAdRequestFinished : BaseLogEvent<RtLogResponse>() {

    override fun getLogParams(): ArrayList<String> {
        p8_e = "a_request"
        val logParams = super.getLogParams()
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        p10_tl?.let { logParams.add("tl=$it") }
        logParams.add("view_id=$p5_view_id")
        logParams.add("sm=$p13_sm")
        // bw is left out entirely when p22_bw is zero, so "bw=0" never appears in this event.
        if (p22_bw != 0L) logParams.add("bw=$p22_bw")

        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")
        logParams.add("axurl=$p23_axurl")
        logParams.add("aformat=$p24_aformat")
        return logParams
    }
}
