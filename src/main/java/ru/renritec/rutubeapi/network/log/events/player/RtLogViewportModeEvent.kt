/*
 * Reports a viewport mode change as "change_sm": the RtLogViewportMode passed in supplies the sm
 * value, while edge, dive, tl, qm, qw, qh, bw, v and tr come from the shared fields as in the
 * other events.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogViewportModeEvent(
    private val mode: RtLogViewportMode,
) : BaseLogEvent<RtLogResponse>() {

    /**
     * Reports the new mode's code as sm, with quality, tl and bw values under "change_sm".
     */
    override fun getLogParams(): ArrayList<String> {
        p8_e = "change_sm"

        val logParams = super.getLogParams()
        logParams.add("edge=$p20_edge")
        logParams.add("dive=$p21_dive")
        p10_tl?.let { logParams.add("tl=$it") }
        // sm comes from the mode passed in, not from p13_sm; for example, FULLSCREEN gives
        // "sm=fm".
        logParams.add("sm=${mode.code}")
        logParams.add("qm=$p14_qm")
        logParams.add("qw=$p15_qw")
        logParams.add("qh=$p16_qh")

        if (p22_bw != 0L) logParams.add("bw=$p22_bw")
        logParams.add("v=$p17_v")
        logParams.add("tr=$p19_tr")

        return logParams
    }

    /**
     * Each constant carries the short code that is written as sm.
     */
    enum class RtLogViewportMode(val code: String) {
        DEFAULT("dm"),
        FULLSCREEN("fm"),
        PICTURE_IN_PICTURE("pip"),
    }
}
