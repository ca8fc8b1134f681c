/*
 * Reports the "end" event: p8_e is set, the base list is extended with edge, dive, tl, view_id,
 * sm, qm, qw, qh, an optional bw, and then v and tr, and the list is returned.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogEndedEvent(private val stopPositionSecs: Long) : BaseLogEvent<RtLogResponse>() {
    override fun getLogParams(): ArrayList<String> {
        p8_e = "end"

        val logParams = super.getLogParams()
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        p10_tl?.let { logParams.add("tl=$it") }
        logParams.add("view_id=$p5_view_id")
        logParams.add("sm=$p13_sm")
        logParams.add("qm=$p14_qm")
        logParams.add("qw=$p15_qw")
        logParams.add("qh=$p16_qh")

        // A zero p22_bw omits the bw field rather than sending "bw=0".
        if (p22_bw != 0L) logParams.add("bw=$p22_bw")
        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")
        return logParams
    }
}
