/*
 * Reports a pause or resume depending on the constructor flag, appending edge, dive, tl, sm, qm,
 * qw, qh, an optional bw, v and tr to the base list; view_id is not added here.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogPauseResumeEvent(private val isPaused: Boolean) : BaseLogEvent<RtLogResponse>() {

    override fun getLogParams(): ArrayList<String> {
        // true gives "pause" and false gives "unpause".
        p8_e = if (isPaused) "pause" else "unpause"

        val logParams = super.getLogParams()
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        p10_tl?.let { logParams.add("tl=$it") }
        logParams.add("sm=$p13_sm")
        logParams.add("qm=$p14_qm")
        logParams.add("qw=$p15_qw")
        logParams.add("qh=$p16_qh")

        if (p22_bw != 0L) logParams.add("bw=$p22_bw")
        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")
        return logParams
    }
}
