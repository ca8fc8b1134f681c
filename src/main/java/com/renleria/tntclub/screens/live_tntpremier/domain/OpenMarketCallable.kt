/*
 * Produces a market-open view state when called. The store field only decides whether a state is
 * returned, and the link supplies the URL.
 */
package com.renleria.tntclub.screens.live_tntpremier.domain

import com.renleria.tntclub.screens.live_tntpremier.TntPremierFrgViewState
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItem

import java.util.concurrent.Callable

class OpenMarketCallable(private val item: GetAppItem) : Callable<TntPremierFrgViewState?> {

    override fun call(): TntPremierFrgViewState? {
        return if (item.store != null) {
            // A missing link still yields a state, with an empty URL.
            TntPremierFrgViewState.OpenUrlInMarket(item.link ?: "")
        } else null
    }
}
