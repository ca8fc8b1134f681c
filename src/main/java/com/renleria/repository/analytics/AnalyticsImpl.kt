/*
 * Sends each screen and each event to Google Analytics and Firebase together. Yandex events carry
 * the device, launch and user ids, serialized to JSON by the mapper. prepareYandexParams must run
 * before sendYandexEvent, or both ids go out as the repository's initial empty strings.
 */
package com.renleria.repository.analytics

import android.os.Bundle
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.repository.JsonMapper
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.AnalyticsEvent
import com.renleria.tntclub.domain.analytics.AnalyticsRepository
import com.renleria.tntclub.domain.analytics.AnalyticsScreen
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.systemdata.ResourceUtils
import com.yandex.metrica.YandexMetrica

/**
 * Screens and events go to Google Analytics and Firebase; named events go to Yandex Metrica with
 * the device, launch and user ids as their parameters.
 */
class AnalyticsImpl(
    private val googleAnalytics: Tracker,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val resourceUtils: ResourceUtils,
    private val profileRepository: ProfileRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val jsonMapper: JsonMapper
) : Analytics {

    override fun sendScreen(screen: AnalyticsScreen) {
        googleAnalytics.setScreenName(screen.screenName)
        // The screen name set on the tracker stays on it for later hits too.
        googleAnalytics.send(HitBuilders.ScreenViewBuilder().build())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
        })
    }

    override fun sendEvent(event: AnalyticsEvent) {
        val builder = HitBuilders.EventBuilder().setCategory(event.category).setAction(event.eventName)
        // "&el" is the event label parameter of Google Analytics hits; when there is no label,
        // none is set.
        event.label?.let { builder.set("&el", it) }
        googleAnalytics.send(builder.build())
        firebaseAnalytics.logEvent(event.eventName, Bundle().apply {
            putString("category", event.category)
            event.label?.let { putString("label", it) }
        })
    }

    override fun sendYandexEvent(name: String) {
        // With no profile the userId entry is "". DID and sessionID are read as they stand at send
        // time.
        val params = mapOf(
            "did" to analyticsRepository.DID,
            "sessionId" to analyticsRepository.sessionID,
            "userId" to profileRepository.getUserProfile()?.id?.toString().orEmpty()
        )
        // The map becomes one JSON object with the keys did, sessionId and userId, all string
        // values.
        YandexMetrica.reportEvent(name, jsonMapper.toJson(params))
    }

    override fun getYandexApiKey(): String = resourceUtils.getString(R.string.yandex_api_key)

    /** Makes the ids that Yandex events carry; call once the app starts. */
    override fun prepareYandexParams() {
        analyticsRepository.prepareDID()
        // Gives a new random session id on each call.
        analyticsRepository.prepareSessionID()
    }
}
