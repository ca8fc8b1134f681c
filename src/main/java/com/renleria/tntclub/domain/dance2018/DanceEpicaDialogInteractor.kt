/*
 * Wraps the config lookup in a Single, so it runs only when subscribed.
 */
package com.renleria.tntclub.domain.dance2018

import com.renleria.tntclub.domain.config.ConfigRepository
import io.reactivex.Single
import java.util.Objects

class DanceEpicaDialogInteractor(val configRepository: ConfigRepository) {

    fun getDialogConfig(): Single<Any?> {
        return Single.fromCallable {
            // A null config makes requireNonNull throw, and the Single emits that as an error.
            Objects.requireNonNull(configRepository.getConfig())
        }
    }
}
