/*
 * Resolves the API base URL lazily and caches it in mainUrl. A value passed in is used first, then
 * the config's apiDomain, then the api_url string resource.
 */
package com.renleria.tntclub.injection.providers

import com.renleria.thtclub.R
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.utils.TextUtils

import javax.inject.Provider

open class BaseUrlProvider(
    private val configRepositoryProvider: Provider<ConfigRepository>,
    private var mainUrl: String?
) : Provider<String> {

    override fun get(): String {
        if (mainUrl == null) {
            // While mainUrl is still null, the config is queried again on every get() call.
            configRepositoryProvider.get().getConfig().apply {
                mainUrl = this?.apiDomain
            }
        }

        if (mainUrl == null) {
            mainUrl = TextUtils.getString(R.string.api_url)
        }

        // Returns an empty string if every source above left mainUrl null.
        return mainUrl ?: ""
    }

}
