/*
 * Contract for an analytics event: category, name and an optional label.
 */
package com.renleria.tntclub.domain.analytics

interface AnalyticsEvent {
    val category: String
    val eventName: String
    val label: String?
}
