package com.renleria.tntclub.domain.live_tntpremier.models

import com.renleria.tntclub.domain.analytics.AnalyticsScreen

/** The premier promo's screens, as analytics names them. */
enum class TntPremierAnalyticsScreen(override val screenName: String) : AnalyticsScreen {
    TNTPREMIER_MAINSCREEN("tnt premier / main")
}
