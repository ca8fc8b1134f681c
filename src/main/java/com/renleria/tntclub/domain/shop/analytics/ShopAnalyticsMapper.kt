package com.renleria.tntclub.domain.shop.analytics

import com.renleria.tntclub.domain.analytics.AnalyticsEvent
import com.renleria.tntclub.domain.analytics.AnalyticsScreen
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.analytics.Screen

/**
 * Builds the app's analytics screens and events from the shop's names; the non-empty parts are
 * joined with " / ".
 */
class ShopAnalyticsMapper {

    fun toScreen(name: String, vararg details: Any): AnalyticsScreen = Screen(join(name, *details))

    fun toEvent(category: String, name: String, vararg details: Any): AnalyticsEvent =
            Event(category, name, join(*details).ifEmpty { null })

    private fun join(vararg parts: Any): String =
            parts.map { it.toString() }.filter { it.isNotEmpty() }.joinToString(" / ")
}
