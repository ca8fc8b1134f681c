/*
 * Keeps one process-wide instance that wraps the Storage obtained from the application context.
 * The constructor fetches the saved default account and the saved default options but keeps
 * neither result; only the Storage reference is held, in zba.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

public final class zbn {
    private static zbn zbd;
    final Storage zba;

    private zbn(Context context) {
        Storage storage = Storage.getInstance(context);
        this.zba = storage;
        storage.getSavedDefaultGoogleSignInAccount();
        storage.getSavedDefaultGoogleSignInOptions();
    }

    public static zbn zbc(Context context) {
        Class<zbn> cls;
        // The first call fixes the context: its application context builds the instance, and later
        // calls get that instance back whatever context they pass. The inner lock uses the same
        // monitor, so it re-enters without blocking.
        synchronized (zbn.class) {
            Context applicationContext = context.getApplicationContext();
            cls = zbn.class;
            synchronized (cls) {
                if (zbd == null) {
                    zbd = new zbn(applicationContext);
                }
            }
        }
        return zbd;
    }
}
