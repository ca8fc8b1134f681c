/*
 * Binds the bonus-vote repository and interactor as Toothpick singletons. It also binds the promo
 * screens' API interfaces to SimpleApiProvider instances sharing the injected exception and config
 * repository providers. None of the API bindings is marked providesSingleton, so each injection
 * asks its provider again.
 */
package com.renleria.tntclub.injection.modules

import android.content.Context

import com.renleria.repository.epica.BonusVoteRepositoryImpl
import com.renleria.repository.epica.api.EpicaApi
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.domain.bonusvoting.usecases.BonusVoteInteractor
import com.renleria.tntclub.domain.bonusvoting.usecases.BonusVoteInteractorImpl
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.BonusVoteRepository
import com.renleria.tntclub.injection.providers.SimpleApiProvider
import com.renleria.tntclub.screens.epica.repository.api.EpicaApi as ScanVoteApi
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApi
import com.renleria.tntclub.screens.megafon.api.MegafonApi

import javax.inject.Provider

import toothpick.config.Module

class PromosModule(private val context: Context,
                   private val apiExceptionRepositoryProvider: Provider<ApiExceptionRepository>,
                   private val configRepository: Provider<ConfigRepository>) : Module() {

    init {
        // Both implementations are built by Toothpick on first request and reused within the
        // scope, so the order of these two lines does not matter.
        bind(BonusVoteRepository::class.java).to(BonusVoteRepositoryImpl::class.java).singleton()
        bind(BonusVoteInteractor::class.java).to(BonusVoteInteractorImpl::class.java).singleton()

        bind(EpicaApi::class.java).toProviderInstance(SimpleApiProvider(EpicaApi::class.java, apiExceptionRepositoryProvider, configRepository))
        // the promo screens' own APIs: the photo-card contest, the code vote and the partner landing
        bind(CagozelApi::class.java).toProviderInstance(SimpleApiProvider(CagozelApi::class.java, apiExceptionRepositoryProvider, configRepository))
        // ScanVoteApi is an import alias for the screens package's EpicaApi, a different class
        // from the repository EpicaApi bound above, so each has its own binding.
        bind(ScanVoteApi::class.java).toProviderInstance(SimpleApiProvider(ScanVoteApi::class.java, apiExceptionRepositoryProvider, configRepository))
        bind(MegafonApi::class.java).toProviderInstance(SimpleApiProvider(MegafonApi::class.java, apiExceptionRepositoryProvider, configRepository))
    }
}
