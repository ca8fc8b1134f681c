/*
 * Builds the app's Analytics object on demand. Each get() call obtains a Google Analytics tracker
 * and the Firebase Analytics instance from the context. It passes both, together with the
 * resource, profile, analytics repository and JSON helpers given to the constructor, to
 * AnalyticsImpl.
 */
package com.renleria.tntclub.injection.providers

import android.content.Context

import com.renleria.repository.JsonMapper
import com.renleria.repository.analytics.AnalyticsImpl
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.AnalyticsRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.systemdata.ResourceUtils
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Provider

class AnalyticsProvider(
    val context: Context,
    val resourceUtils: ResourceUtils,
    private val profileRepository: ProfileRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val jsonMapper: JsonMapper)
: Provider<Analytics> {
    override fun get(): Analytics {
        // A new tracker is requested on every get() call rather than being kept by this provider.
        val googleAnalytics = GoogleAnalytics.getInstance(context).newTracker()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        return AnalyticsImpl(googleAnalytics, firebaseAnalytics, resourceUtils, profileRepository, analyticsRepository, jsonMapper)
    }
}
