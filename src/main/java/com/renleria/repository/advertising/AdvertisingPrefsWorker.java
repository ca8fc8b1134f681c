package com.renleria.repository.advertising;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;

/** The device's advertising id, once the app has read it. */
public class AdvertisingPrefsWorker extends BaseSharedPrefsWorker {

    private static final String PREFS_NAME = "AdvertisingPrefs";
    private static final String KEY_ADVERT_ID = "advertId";

    @Override
    protected String getPrefsStringName() {
        return PREFS_NAME;
    }

    /** Empty until the id has been read. */
    public String getAdvertID() {
        return getString(KEY_ADVERT_ID, "");
    }

    public void putAdvertID(String advertId) {
        putString(KEY_ADVERT_ID, advertId);
    }
}
