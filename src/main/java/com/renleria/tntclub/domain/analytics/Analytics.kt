package com.renleria.tntclub.domain.analytics

/** The app's analytics: screen views and events to the trackers, plus Yandex Metrica events. */
interface Analytics {
    fun sendScreen(screen: AnalyticsScreen)
    fun sendEvent(event: AnalyticsEvent)
    fun sendYandexEvent(name: String)
    fun getYandexApiKey(): String
    fun prepareYandexParams()
}
