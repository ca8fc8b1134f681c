package com.renleria.tntclub.domain.shop.analytics

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.network.NetworkInfoRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.systeminfo.SystemInfoRepo

import javax.inject.Singleton

@Singleton
class ShopAnalyticInteractor(
    private val localRepo: ShopLocalRepo,
    private val analytics: Analytics,
    private val analyticsMapper: ShopAnalyticsMapper,
    private val networkInfo: NetworkInfoRepo,
    private val systemInfoRepo: SystemInfoRepo
) {

    /**
     * Sends the screen under the config's name for it (else the screen's own name), followed by the
     * title and id when given.
     */
    fun sendScreen(screen: ShopAnalytic.Screen, title: String = "", id: Any = "") {
        val name = localRepo.getConfig()?.analyticsConfig?.screens?.get(screen.name) ?: screen.name
        analytics.sendScreen(analyticsMapper.toScreen(name, title, id))
    }

    /**
     * Sends the event under the config's name and category for it (else the event's own name and
     * "shop"), labelled with the label and id.
     */
    fun sendEvent(event: ShopAnalytic.Events, label: String, id: Any = "") {
        val config = localRepo.getConfig()?.analyticsConfig
        val name = config?.events?.get(event.name)?.toString() ?: event.name
        analytics.sendEvent(analyticsMapper.toEvent(config?.eventsCategory ?: "shop", name, label, id))
    }
}
