package com.renleria.repository.analytics

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.common.SecurityUtils
import java.util.UUID

/** The analytics device id, made once per install: a hash of a random id. */
class AnalyticsPersistWorker(private val securityUtils: SecurityUtils) : BasePersistWorker() {

    fun getDID(): String {
        val saved: String? = get(KEY_DID, BOOK_NAME)
        return saved ?: securityUtils.convertToSha(UUID.randomUUID().toString()).also { put(KEY_DID, it, BOOK_NAME) }
    }

    companion object {
        private const val BOOK_NAME = "AnalyticsBook"
        private const val KEY_DID = "did"
    }
}
