package com.renleria.repository.analytics

import com.renleria.tntclub.domain.analytics.AnalyticsRepository
import java.util.UUID

/** The ids that analytics events carry: the device's, kept across launches, and this launch's. */
class AnalyticsRepositoryImpl(private val persistWorker: AnalyticsPersistWorker) : AnalyticsRepository {

    override var DID: String = ""
        private set

    override var sessionID: String = ""
        private set

    override fun prepareDID() {
        DID = persistWorker.getDID()
    }

    override fun prepareSessionID() {
        sessionID = UUID.randomUUID().toString()
    }
}
