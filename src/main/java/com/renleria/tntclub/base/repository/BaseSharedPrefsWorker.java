/*
 * Subclasses name a preferences file and read or write keys through typed helpers; each call opens
 * the file by name, and writes go out with apply. Objects pass through one shared Gson as JSON
 * strings, and a missing key reads as null, false or the given default.
 */
package com.renleria.tntclub.base.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps values in the shared preferences file that the subclass names; objects are stored as
 * JSON. The context is injected by Toothpick after construction.
 */
public abstract class BaseSharedPrefsWorker {

    private static final Gson GSON = new Gson();

    /**
     * Null until setContext runs; any read or write before that throws NullPointerException in
     * prefs().
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    protected abstract String getPrefsStringName();

    /**
     * Looks the file up on every call instead of holding it, so getPrefsStringName is asked each
     * time.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(getPrefsStringName(), Context.MODE_PRIVATE);
    }

    /** Null when missing. */
    protected String getString(String key) {
        return getString(key, null);
    }

    protected String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    protected void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following read sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    /** False when missing. */
    protected boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    protected void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Null when missing. */
    protected <T> T getObject(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        // A value stored by putObject(key, null) is the string "null", which Gson reads back as
        // null, so it counts as missing.
        return json == null ? null : GSON.fromJson(json, type);
    }

    protected <T> T getObject(String key, Class<T> type, T defaultValue) {
        T value = getObject(key, type);
        // e.g. with nothing stored under the key, getObject returns null and the default comes
        // back.
        return value == null ? defaultValue : value;
    }

    protected void putObject(String key, Object value) {
        prefs().edit().putString(key, GSON.toJson(value)).apply();
    }

    protected void delete(String key) {
        // Removes only this key; other keys in the file stay.
        prefs().edit().remove(key).apply();
    }
}
