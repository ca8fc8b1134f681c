/*
 * Value implementation of AnalyticsScreen; equality rests on the screen name alone.
 */
package com.renleria.tntclub.domain.analytics

data class Screen(
    override val screenName: String
): AnalyticsScreen
