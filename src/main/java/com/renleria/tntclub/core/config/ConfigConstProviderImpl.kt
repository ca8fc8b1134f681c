/*
 * Supplies configuration constants: the URL comes from a string resource, and the version is a
 * fixed literal.
 */
package com.renleria.tntclub.core.config

import com.renleria.repository.config.ConfigConstProvider
import com.renleria.thtclub.R
import com.renleria.tntclub.systemdata.ResourceUtils

class ConfigConstProviderImpl(private val resourceUtils: ResourceUtils): ConfigConstProvider {

    override val url: String get() {
        return resourceUtils.getString(R.string.config_url)
    }

    override val version: String get() {
        return "android_47"
    }
}
