/*
 * Exposes DID and sessionID strings, each paired with a prepare method.
 */
package com.renleria.tntclub.domain.analytics

interface AnalyticsRepository {
    val DID: String
    val sessionID: String

    fun prepareDID()
    fun prepareSessionID()
}
