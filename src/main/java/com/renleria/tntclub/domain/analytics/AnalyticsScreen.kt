/*
 * Contract for an analytics screen, identified only by its name.
 */
package com.renleria.tntclub.domain.analytics

interface AnalyticsScreen {
    val screenName: String
}
