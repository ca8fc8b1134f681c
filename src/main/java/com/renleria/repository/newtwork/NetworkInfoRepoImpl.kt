/*
 * Answers network-type queries by returning whatever NetworkUtils reports, with no caching or
 * conversion of its own.
 */
package com.renleria.repository.newtwork

import com.renleria.repository.utils.NetworkUtils
import com.renleria.tntclub.domain.network.NetworkInfoRepo
import com.renleria.tntclub.domain.network.NetworkType

class NetworkInfoRepoImpl(
        private val networkUtils: NetworkUtils)
    : NetworkInfoRepo {
    override fun getType(): NetworkType =
            networkUtils.getNetworkType
}
