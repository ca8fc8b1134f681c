/*
 * Value implementation of AnalyticsEvent; equality compares category, name and label.
 */
package com.renleria.tntclub.domain.analytics

data class Event(
    override val category: String,
    override val eventName: String,
    override val label: String?
): AnalyticsEvent
