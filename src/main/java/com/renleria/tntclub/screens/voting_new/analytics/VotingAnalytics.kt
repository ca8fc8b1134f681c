/*
 * Prebuilt analytics Event values for voting campaigns, each pairing a campaign key with an action
 * string and a null third argument.
 */
package com.renleria.tntclub.screens.voting_new.analytics

import com.renleria.tntclub.domain.analytics.Event

object VotingAnalytics {
    private const val STARTFROMMENU: String = "startfrommenu"
    private const val BANNERCLICK: String = "bannerclick"
    private const val STARTFROMBUTTON: String = "startfrombutton"

    /**
     * Each property is created once with the object and returns that same Event instance on every
     * access.
     */
    val pesni2019StartFromMenuEvent = Event("pesni2019", STARTFROMMENU, null)

    val eon2019StartFromMenuEvent = Event(
        "eon2019",
        STARTFROMMENU,
        null
    )

    val eon2019BannerClickEvent = Event("eon2019", "bannerclick", null)

    val eon2019StartFromButtonEvent = Event("eon2019", "startfrombutton", null)
}
