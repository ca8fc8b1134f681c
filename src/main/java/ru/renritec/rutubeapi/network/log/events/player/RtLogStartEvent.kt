/*
 * Reports "start" with the base list alone, after resetting p1_ms to 0 and setting p8_e so both
 * are already set when the base call runs.
 */
package ru.renritec.rutubeapi.network.log.events.player

import java.util.ArrayList

import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.events.RtLogResponse

class RtLogStartEvent : BaseLogEvent<RtLogResponse>() {

    override fun getLogParams(): ArrayList<String> {
        p1_ms = 0L
        p8_e = "start"
        return super.getLogParams()
    }
}
