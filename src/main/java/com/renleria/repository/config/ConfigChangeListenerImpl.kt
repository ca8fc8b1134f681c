/*
 * Runs a callback when the repository's reload flag is set, and clears the flag first so each
 * request fires the callback once.
 */
package com.renleria.repository.config

import com.renleria.tntclub.domain.config.ConfigRepository

class ConfigChangeListenerImpl(private val configRepository: ConfigRepository) :
    ConfigChangeListener {
    override fun checkIfConfigHasBeenChanged(function: () -> Unit) {
        if (configRepository.isConfigSetToReload()) {
            configRepository.setConfigToReload(false)
            function.invoke()
        }
    }
}
