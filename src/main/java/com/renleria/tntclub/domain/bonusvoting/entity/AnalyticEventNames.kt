/*
 * Groups one analytics screen with two events, a successful scan and opening the scanner.
 */
package com.renleria.tntclub.domain.bonusvoting.entity

import com.renleria.tntclub.domain.analytics.AnalyticsScreen
import com.renleria.tntclub.domain.analytics.Event

data class AnalyticEventNames(
    val showScreenNameEvent: AnalyticsScreen,
    val successScan: Event,
    val openScanner: Event
)
