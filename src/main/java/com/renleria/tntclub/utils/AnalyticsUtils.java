/*
 * Static helpers that report usage to three analytics back ends: Crashlytics Answers custom
 * events, Google Analytics hits through the tracker held by TntApp, and Firebase Analytics events.
 * The varargs methods read params as alternating key and value entries.
 */
package com.renleria.tntclub.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.renleria.tntclub.TntApp;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

@Deprecated
public final class AnalyticsUtils {

    /**
     * Index 2i is a key and 2i+1 is its value, so an odd-length params drops the last key; for
     * example, three params give one attribute. Values longer than 100 characters keep only their
     * first 100, and a null value throws at length().
     */
    public static void sendAnswersEvent(@NonNull String event, @NonNull String... params) {
        final CustomEvent customEvent = new CustomEvent(event);
        for (int i = 0; i < params.length / 2; i++) {
            final String key = params[i * 2];
            String value = params[i * 2 + 1];
            if (value.length() > 100) {
                value = value.substring(0, 100);
            }
            customEvent.putCustomAttribute(key, value);
        }
        Answers.getInstance().logCustom(customEvent);
    }

    public static void sendEvent(String value, String method) {
        // Null, empty or whitespace-only values send no hit and log nothing.
        if (value == null) return;
        if (value.trim().isEmpty()) return;

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.set("&ea", value);// action
        builder.set("&ec", method);// category
        TntApp.getTracker().send(builder.build());

        Timber.d(value + " - " + method);
    }

    /** Sends a screen view hit with the given screen name. */
    public static void sendScreen(String screenName) {
        // The screen name is set on the shared tracker before the hit is built, so the name also
        // stays on that tracker for later hits.
        TntApp.getTracker().setScreenName(screenName);
        TntApp.getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendEventFirebase(@NonNull String value, @NonNull String... params) {
        Bundle bundle = new Bundle();
        // Uses the same key and value pairing as sendAnswersEvent, without the 100-character cut;
        // an unpaired last element is ignored.
        for (int i = 0; i < params.length / 2; i++) {
            bundle.putString(params[i * 2], params[i * 2 + 1]);
        }
        FirebaseAnalytics.getInstance(TntApp.getAppContext()).logEvent(value, bundle);
    }
}
