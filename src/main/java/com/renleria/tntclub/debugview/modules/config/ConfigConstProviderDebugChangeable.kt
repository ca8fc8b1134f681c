package com.renleria.tntclub.debugview.modules.config

import com.renleria.repository.config.ConfigConstProvider

/** Config constants whose url is the one the debug drawer's config module last applied. */
class ConfigConstProviderDebugChangeable(private val configOption: ConfigOption) : ConfigConstProvider {

    override val url: String get() = configOption.configUrl

    // The same fixed tag as ConfigConstProviderImpl's.
    override val version: String get() = "android_47"
}
