/*
 * Stores the app Config, a reload flag and a list of alert ids through the BaseSharedPrefsWorker
 * helpers, under the store name returned by getPrefsStringName. writeConfig stamps the current
 * time on the config and readConfigWithStale measures age from that stamp, so expiry relies on
 * configs having been saved through writeConfig.
 */
package com.renleria.repository.config;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.domain.config.models.Config;

import java.util.ArrayList;
import java.util.Arrays;

public class ConfigPersistWorkerImpl extends BaseSharedPrefsWorker implements ConfigPersistWorker {

    private static final long CONFIG_STALE = 7 * 24 * 60 * 60 * 1000L; // неделя в миллисекундах

    private static final String CONFIG_KEY = "ConfigKey";
    private static final String KEY_CONFIG_TO_RELOAD = "KeyConfigToReload";
    private static final String CONFIG_ALERTS_KEY = "ConfigAlertsKey";

    private static final String CONFIG_DB_NAME = "ConfigSharedPrefs";

    ConfigPersistWorkerImpl() {
    }

    @Override
    public final void addAlertId(final int alertId) {
        // Appends rather than replaces: the stored array is copied into a mutable list, extended
        // and written back, so ids keep call order and repeats are kept; with nothing stored,
        // getAlertIds yields an empty array and the result is just [alertId].
        Integer[] oldAlertIds = getAlertIds();
        ArrayList<Integer> alertList = new ArrayList<>(Arrays.asList(oldAlertIds));
        alertList.add(alertId);
        putObject(CONFIG_ALERTS_KEY, alertList.toArray(new Integer[alertList.size()]));
    }

    @Override
    public final Config readConfigWithStale() {
        // Конфигурация старше 7 дней удаляется из кэша и считается недействительной
        Config config = getObject(CONFIG_KEY, Config.class);
        // Age in milliseconds since writeConfig stamped the config; for example, one saved 8 days
        // ago gives 691,200,000, above the 604,800,000 limit, so it is deleted and the call
        // throws.
        long cacheTime = System.currentTimeMillis() - config.getCacheTime();
        if (cacheTime > CONFIG_STALE) {
            delete(CONFIG_KEY);
            throw new IllegalStateException("Config cache is expired");
        }
        return config;
    }

    @Override
    public final void writeConfig(Config config) {
        config.setCacheTime(System.currentTimeMillis());
        putObject(CONFIG_KEY, config);
    }

    @Override
    protected final String getPrefsStringName() {
        return CONFIG_DB_NAME;
    }

    @Override
    public final boolean isConfigSetToReload() {
        return getBoolean(KEY_CONFIG_TO_RELOAD);
    }

    @Override
    public final Config readConfig() {
        return getObject(CONFIG_KEY, Config.class);
    }

    @Override
    public final void setConfigToReload(final boolean isConfigReload) {
        putBoolean(KEY_CONFIG_TO_RELOAD, isConfigReload);
    }

    @Override
    public Integer[] getAlertIds() {
        return getObject(CONFIG_ALERTS_KEY, Integer[].class, new Integer[0]);
    }
}
