/*
 * Persists the config, the ids of shown alerts and a reload flag through the base worker's get,
 * put and delete. The config and alert ids are kept in a named book, while the reload flag uses
 * default storage. writeConfig stamps cacheTime so that readConfigWithStale can expire an entry.
 */
package com.renleria.repository.config

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.config.models.Config
import java.util.ArrayList
import java.util.Arrays

class ConfigPersistPaperWorker : BasePersistWorker(), ConfigPersistWorker {

    /**
     * Seven days in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000.
     */
    private val CONFIG_STALE = 1000L * 60 * 60 * 24 * 7 // 1 week
    private val CONFIG_BOOK_NAME = "ConfigBook"
    private val CONFIG_KEY = "ConfigKey"
    private val CONFIG_ALERTS_KEY = "ConfigAlertsKey"
    private val KEY_CONFIG_TO_RELOAD = "KeyConfigToReload"

    override fun readConfig(): Config? {
        return get(CONFIG_KEY, CONFIG_BOOK_NAME)
    }

    override fun readConfigWithStale(): Config? {
        val config = readConfig()
        // An expired entry is deleted and reported by throwing, while a missing config still
        // returns null.
        if (config != null && System.currentTimeMillis() - config.cacheTime > CONFIG_STALE) {
            delete(CONFIG_KEY)
            throw IllegalStateException("Config cache is expired")
        }
        return config
    }

    override fun writeConfig(config: Config) {
        config.cacheTime = System.currentTimeMillis()
        put(CONFIG_KEY, config, CONFIG_BOOK_NAME)
    }

    override fun getAlertIds(): Array<Int> {
        return get(CONFIG_ALERTS_KEY, arrayOf<Int>(), CONFIG_BOOK_NAME)
    }

    override fun addAlertId(alertId: Int) {
        val alertIds = getAlertIds()
        // Copies the ids into a mutable list, and duplicates are kept, so an id added twice
        // appears twice.
        val asList = ArrayList(Arrays.asList(*alertIds))
        asList.add(alertId)
        put(CONFIG_ALERTS_KEY, asList.toTypedArray(), CONFIG_BOOK_NAME)
    }

    override fun isConfigSetToReload(): Boolean {
        return get(KEY_CONFIG_TO_RELOAD, false)
    }

    override fun setConfigToReload(toReload: Boolean) {
        put(KEY_CONFIG_TO_RELOAD, toReload)
    }
}
