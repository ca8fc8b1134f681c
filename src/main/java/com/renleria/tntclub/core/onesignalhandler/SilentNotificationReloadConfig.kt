package com.renleria.tntclub.core.onesignalhandler

import com.renleria.tntclub.domain.config.ConfigRepository

/**
 * A silent push (one with no text to show) marks the config for reloading; the next config change
 * check loads it again.
 */
class SilentNotificationReloadConfig(private val configRepository: ConfigRepository) {

    fun reloadConfig() {
        configRepository.setConfigToReload(true)
    }
}
