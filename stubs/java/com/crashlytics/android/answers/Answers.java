// Stand-in for the Crashlytics Answers / Fabric analytics service (not the library), written from the app's calls. It sends nothing.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/** Keeps the logged events in memory (readable through {@link #getEvents()}). */
public class Answers extends Kit {
    private static Answers fallback;

    private final List<CustomEvent> events = new ArrayList<>();

    /** The instance started with Fabric.with, or one of its own when none was. */
    public static synchronized Answers getInstance() {
        Answers answers = Fabric.getKit(Answers.class);
        if (answers != null) {
            return answers;
        }
        if (fallback == null) {
            fallback = new Answers();
        }
        return fallback;
    }

    public synchronized void logCustom(CustomEvent event) {
        events.add(event);
    }

    public synchronized List<CustomEvent> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
