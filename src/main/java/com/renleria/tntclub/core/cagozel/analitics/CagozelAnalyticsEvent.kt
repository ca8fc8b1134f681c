package com.renleria.tntclub.core.cagozel.analitics

import com.renleria.tntclub.domain.analytics.AnalyticsEvent

/** The photo-card contest's button taps, as analytics names them. */
enum class CagozelAnalyticsEvent(override val eventName: String) : AnalyticsEvent {
    MYCARDS("my cards"),
    COMPETITIONCARDS("competition cards"),
    CREATECARD("create card"),
    RULES("rules");

    override val category: String get() = "cagozel"
    override val label: String? get() = null
}
