package tech.galvatix.player.internal.feature.statistics.data.repository

import android.util.ArrayMap

/**
 * Repository which related to post statistic data for render and e.t.c.
 */
internal interface StatisticRepository {

    /**
     * Make post call statistic.
     *
     * @param pairUrlBody data to send
     * @param method - http method
     */
    fun callStatistic(pairUrlBody: Pair<String, String?>, method: String)

    /**
     * Set custom headers for post statistics requests
     *
     * @param headers map of headers represented as ArrayMap<String, String> where key is a name of header
     * and value is value of header
     */
    fun setHeaders(headers: ArrayMap<String, String>)
}
