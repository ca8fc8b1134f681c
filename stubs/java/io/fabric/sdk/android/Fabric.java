// Stand-in for the Crashlytics Answers / Fabric analytics service (not the library), written from the app's calls. It sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Fabric {
    private static final List<Kit> KITS = new ArrayList<>();

    private Fabric() {
    }

    /** Starts the kits; they can then be had by their own getInstance(). */
    public static synchronized void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            KITS.add(kit);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : KITS) {
            if (type.isInstance(kit)) {
                return (T) kit;
            }
        }
        return null;
    }
}
