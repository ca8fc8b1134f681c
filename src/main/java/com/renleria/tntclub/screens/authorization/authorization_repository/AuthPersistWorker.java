/*
 * Stores each sign-in flag and value under its own key in the "auth_prefs" preferences, through
 * the base worker's typed getters and putters. AuthorizationRepository writes the session id here
 * when a code is requested and reads it back when the code is checked, so saveSessionId has to run
 * before getSessionId returns anything useful.
 */
package com.renleria.tntclub.screens.authorization.authorization_repository;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;

/**
 * What the phone sign-in keeps across restarts: the pending e-mail and name stages, the code
 * session and the deadline of the resend countdown.
 */
public class AuthPersistWorker extends BaseSharedPrefsWorker {

    private static final String AUTH_PREFS = "auth_prefs";
    private static final String SHOW_MAIL_STAGE = "show_mail_stage";
    private static final String SHOW_NAME_STAGE = "show_name_stage";
    /**
     * This value is stored as a long through putObject and getObject rather than a typed pair, and
     * getObject is given 0L as its default.
     */
    private static final String CODE_COUNT_DOWN_SAVE_TIME = "code_count_down_save_time";
    private static final String SESSION_ID = "session_id";

    AuthPersistWorker() {
    }

    @Override
    protected String getPrefsStringName() {
        return AUTH_PREFS;
    }

    public boolean isShowMailStage() {
        return getBoolean(SHOW_MAIL_STAGE);
    }

    public void saveShowMailStage(boolean show) {
        putBoolean(SHOW_MAIL_STAGE, show);
    }

    public boolean isShowNameStage() {
        return getBoolean(SHOW_NAME_STAGE);
    }

    public void saveShowNameStage(boolean show) {
        putBoolean(SHOW_NAME_STAGE, show);
    }

    public long getCodeCountDownSaveTime() {
        return getObject(CODE_COUNT_DOWN_SAVE_TIME, Long.class, 0L);
    }

    public void saveCodeCountDownSaveTime(long time) {
        putObject(CODE_COUNT_DOWN_SAVE_TIME, time);
    }

    public String getSessionId() {
        return getString(SESSION_ID);
    }

    public void saveSessionId(String sessionId) {
        putString(SESSION_ID, sessionId);
    }
}
