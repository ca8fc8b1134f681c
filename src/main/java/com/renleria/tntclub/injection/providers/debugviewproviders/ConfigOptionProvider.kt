/*
 * Returns one ConfigOption per provider instance. It is created on the first get() call from the
 * config_url string resource, and every later call returns that same object.
 */
package com.renleria.tntclub.injection.providers.debugviewproviders

import com.renleria.thtclub.R
import com.renleria.tntclub.debugview.modules.config.ConfigOption
import com.renleria.tntclub.systemdata.ResourceUtils

import javax.inject.Provider

class ConfigOptionProvider(private val resourceUtils: ResourceUtils) : Provider<ConfigOption> {

    private val configOption by lazy {
        ConfigOption(resourceUtils.getString(R.string.config_url))
    }

    override fun get(): ConfigOption {
        return configOption
    }

}
