package com.renleria.repository.config

/** Runs [function] once after the config has been marked as changed. */
interface ConfigChangeListener {
    fun checkIfConfigHasBeenChanged(function: () -> Unit)
}
