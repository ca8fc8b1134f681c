/*
 * Holds fixed analytics values for two voting campaigns, each a Screen for its main screen and an
 * Event for starting it from the menu, with the event's third argument always null.
 */
package com.renleria.tntclub.screens.voting.analytics

import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.analytics.Screen

object EkstrasensiAnalytics {

    val buildEkstrasensiVoteScreen =
            Screen("ekstrasensi2018_votescreen")

    val buildEkstrasensiStartFromMenuEvent =
            Event("ekstrasensi2018", "startfrommenu", null)

    val buildBitvaSchool2019MainScreen =
            Screen("bitvaschool2019_mainscreen")

    val buildBitvaSchool2019StartFromMenuEvent =
            Event("bitvaschool2019", "startfrommenu", null)

}
