/*
 * Stores the registration values in one shared preferences file through BaseSharedPrefsWorker, so
 * setContext must have run before any getter or setter. String getters return null and boolean
 * getters return false for a key never written.
 */
package com.renleria.repository.registration;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;

/** The device session, the user's token and the log-in flags, in shared preferences. */
public class RegistrationPrefsWorker extends BaseSharedPrefsWorker {

    /**
     * Renaming the file or a key below leaves values saved under the old name unread.
     */
    private static final String PREFS_NAME = "RegistrationPrefs";
    private static final String KEY_D_SESSION = "dSession";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LAST_AUTH_GID = "isLastAuthGid";
    private static final String KEY_ASK_FOR_PHONE = "askForPhoneState";

    @Override
    protected String getPrefsStringName() {
        return PREFS_NAME;
    }

    /**
     * Returns null until putDSession stores a session.
     */
    public String getdSession() {
        return getString(KEY_D_SESSION);
    }

    public void putDSession(String dSession) {
        putString(KEY_D_SESSION, dSession);
    }

    /** Null when the user is not logged in. */
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void putToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public boolean isLastAuthGid() {
        return getBoolean(KEY_LAST_AUTH_GID);
    }

    public void putIsLastAuthGid(boolean isLastAuthGid) {
        putBoolean(KEY_LAST_AUTH_GID, isLastAuthGid);
    }

    public boolean getAskForPhoneState() {
        return getBoolean(KEY_ASK_FOR_PHONE);
    }
}
