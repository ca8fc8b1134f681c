/*
 * Reports "buffering_start": after p8_e is set and the base list is built, it appends optional
 * edge and dive, then tl, view_id, sm, the qm/qw/qh values, and finally v and tr.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogBufferingVideoStart : BaseLogEvent<RtLogResponse>() {
    override fun getLogParams(): ArrayList<String> {
        p8_e = "buffering_start"
        val logParams = super.getLogParams()

        // Unlike most events here, edge and dive are skipped when empty, so an empty p20_edge
        // produces no "edge=" entry at all.
        if (p20_edge.isNotEmpty()) logParams.add("edge=$p20_edge")
        if (p21_dive.isNotEmpty()) logParams.add("dive=$p21_dive")
        p10_tl?.let { logParams.add("tl=$it") }
        logParams.add("view_id=$p5_view_id")
        logParams.add("sm=$p13_sm")
        logParams.add("qm=$p14_qm")
        logParams.add("qw=$p15_qw")
        logParams.add("qh=$p16_qh")

        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")
        return logParams
    }
}
