/*
 * Reports the "10sec" event by setting p8_e, building the base list and appending edge, dive, tl,
 * view_id, sm, qm, qw, qh, bw, v and tr in that order.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogOnTenSecondsOfPlaying : BaseLogEvent<RtLogResponse>() {

    override fun getLogParams(): ArrayList<String> {
        p8_e = "10sec"

        val logParams = super.getLogParams()
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        p10_tl?.let { logParams.add("tl=$it") }
        logParams.add("view_id=$p5_view_id")
        logParams.add("sm=$p13_sm")
        logParams.add("qm=$p14_qm")
        logParams.add("qw=$p15_qw")
        logParams.add("qh=$p16_qh")
        // Unlike the events that check p22_bw for zero, bw is always sent here, so a zero value
        // appears as "bw=0".
        logParams.add("bw=$p22_bw")

        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")
        return logParams
    }
}
