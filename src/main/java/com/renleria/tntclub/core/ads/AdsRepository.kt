package com.renleria.tntclub.core.ads

import com.renleria.tntclub.core.ads.models.AdsConfig
import io.reactivex.Observable

/** The ads config: loaded from the server at start (when the config uses native ads) and kept. */
class AdsRepository(private val apiWorker: AdsApiWorker, private val persistWorker: AdsPersistWorker) {

    /** The last loaded config, null before the first load. */
    val adsConfig: AdsConfig?
        get() = persistWorker.adsConfig

    fun loadAdsConfigSync(): Observable<AdsConfig> =
        apiWorker.adsConfig.doOnNext { persistWorker.adsConfig = it }
}
