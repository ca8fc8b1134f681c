package com.renleria.repository.config

import com.renleria.tntclub.domain.config.models.Config

/** The config kept on the device, the start alerts already shown, and the reload mark. */
interface ConfigPersistWorker {
    fun readConfig(): Config?
    /** The kept config; throws when it is older than a week. */
    fun readConfigWithStale(): Config?
    fun writeConfig(config: Config)
    fun getAlertIds(): Array<Int>
    fun addAlertId(alertId: Int)
    fun isConfigSetToReload(): Boolean
    fun setConfigToReload(toReload: Boolean)
}
