/*
 * Builds a browser-open view state from a share icon's URL at call time and adds "https:" when the
 * URL lacks it; a null URL gives null.
 */
package com.renleria.tntclub.screens.live_tntpremier.domain

import com.renleria.tntclub.screens.live_tntpremier.TntPremierFrgViewState
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ShareIcon

import java.util.concurrent.Callable

class OpenBrowserCallable(private val icon: ShareIcon) : Callable<TntPremierFrgViewState?> {

    override fun call(): TntPremierFrgViewState? {
        val url = icon.url
        if (url != null) {
            val startingUrl = if (!url.contains("https:")) "https:$url" else url

            return TntPremierFrgViewState.OpenUrlInBrowser(startingUrl)
        } else return null
    }
}
