/*
 * Stores the ads config as one object under a single key in the preferences file named Ads,
 * through the base worker's object get and put.
 */
package com.renleria.tntclub.core.ads;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.core.ads.models.AdsConfig;
import com.renleria.tntclub.domain.config.ConfigRepository;

/** Keeps the last ads config in the shared preferences. */
public class AdsPersistWorker extends BaseSharedPrefsWorker {
    private static final String ADS_CONFIG_KEY = "adsConfig";

    private final ConfigRepository configRepository;

    /**
     * The constructor is package-private, so only code in this package can create the worker.
     */
    AdsPersistWorker(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    protected String getPrefsStringName() {
        return "Ads";
    }

    public AdsConfig getAdsConfig() {
        return getObject(ADS_CONFIG_KEY, AdsConfig.class);
    }

    public void setAdsConfig(AdsConfig adsConfig) {
        putObject(ADS_CONFIG_KEY, adsConfig);
    }
}
