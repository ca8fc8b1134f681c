/*
 * Reports the "error" event with edge, dive, tl, view_id, sm, qm, qw, qh, v and tr appended to the
 * base list, then the message text last as em.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogErrorEvent(val text: String) : BaseLogEvent<RtLogResponse>() {

    override fun getLogParams(): ArrayList<String> {
        p8_e = "error"

        val logParams = super.getLogParams()
        logParams.add("view_id=$p5_view_id")
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        p10_tl?.let { logParams.add("tl=$it") }
        logParams.add("view_id=$p5_view_id")
        logParams.add("sm=$p13_sm")
        logParams.add("qm=$p14_qm")
        logParams.add("qw=$p15_qw")
        logParams.add("qh=$p16_qh")

        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")

        // text is inserted as given, with no escaping in this method, so a message containing "&"
        // or "=" reaches the list unchanged.
        logParams.add("em=$text")
        return logParams
    }
}
