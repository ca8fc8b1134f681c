package com.renleria.repository.config

import com.renleria.tntclub.domain.config.models.Config
import io.reactivex.Observable

/** Loads the config: the file of this app version (the version constant) at the config address. */
class ConfigApiWorker(
    private val configConstProvider: ConfigConstProvider,
    private val configApiCreator: ConfigApiCreator
) {

    fun getConfig(): Observable<Config> {
        val url = configConstProvider.url
        return (configApiCreator.createApi(url) as ConfigApi).getConfig(url + configConstProvider.version)
    }
}
