package com.renleria.tntclub.core.cagozel.analitics

import com.renleria.tntclub.domain.analytics.AnalyticsScreen

/** The photo-card contest's screens, as analytics names them. */
enum class CagozelAnalyticsScreen(override val screenName: String) : AnalyticsScreen {
    MAINSCREEN("cagozel / main"),
    WINNERSSCREEN("cagozel / winners"),
    INREVIEWSCREEN("cagozel / in review")
}
