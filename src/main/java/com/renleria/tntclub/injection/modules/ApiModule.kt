/*
 * Binds API interface classes in Toothpick, each to a provider instance that builds it from an
 * OkHttp client provider and a base-URL provider fed by the injected ConfigRepository provider.
 * The largest group goes through SimpleApiProvider in one loop. The rest get a provider chosen per
 * group: NoAuthApiProvider, NoSslApiProvider, BaseNonRxApiProvider, or BaseApiProvider with its
 * own URL source. Bindings marked providesSingleton have their provider asked once and the result
 * reused, while the others are asked on every injection.
 */
package com.renleria.tntclub.injection.modules

import com.renleria.repository.epica.api.EpicaApi
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.feedback.FeedBackApi
import com.renleria.repository.games.Api.GamesApi
import com.renleria.repository.likes.LikesApi
import com.renleria.repository.live_stream.api.LiveStreamApi
import com.renleria.repository.live_tntpremier.api.TntPremierApi
import com.renleria.repository.loyalty.api.LoyaltyApi
import com.renleria.repository.loyalty.api.PayReverseApi
import com.renleria.repository.mediahosting.MediahostingApi
import com.renleria.repository.mediahosting.UploadApi
import com.renleria.repository.music_radio.api.MusicRadioApi
import com.renleria.repository.passmedialogin.api.UserAuthApi
import com.renleria.repository.profile.api.NonSSLApi
import com.renleria.repository.profile.api.ProfileApi
import com.renleria.repository.registration.RegistrationApi
import com.renleria.repository.registration.RegistrationRepositoryImpl
import com.renleria.repository.rules.api.RulesApi
import com.renleria.repository.citroen.api.CitroenApi
import com.renleria.repository.shop.api.address.AddressApi
import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.tanci2018.Dance2018Api
import com.renleria.repository.tvprogram.api.TvProgramApi
import com.renleria.repository.voting.voting.api.VotingApi
import com.renleria.repository.voting.voting.api.VotingApiKt
import com.renleria.tntclub.core.ads.AdsApi
import com.renleria.tntclub.core.error.ApiException
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.injection.providers.BaseApiProvider
import com.renleria.tntclub.injection.providers.BaseNonRxApiProvider
import com.renleria.tntclub.injection.providers.BaseUrlProvider
import com.renleria.tntclub.injection.providers.NoAuthApiProvider
import com.renleria.tntclub.injection.providers.NoSslApiProvider
import com.renleria.tntclub.injection.providers.OkHttpClientProvider
import com.renleria.tntclub.injection.providers.SimpleApiProvider
import com.renleria.tntclub.screens.authorization.authorization_repository.api.AuthApi
import com.renleria.tntclub.screens.comments.repository.api.CommentsApi
import com.renleria.tntclub.screens.feed.feed_repository.api.FeedApi
import com.renleria.tntclub.screens.market.MarketApi
import com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApi
import com.renleria.tntclub.screens.projects.data.api.ProjectsApi
import com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretApi
import com.renleria.tntclub.screens.stars.core.repository.api.StarsApi
import com.renleria.tntclub.screens.video.data.api.VideoApi

import javax.inject.Provider

import toothpick.config.Module

/**
 * Both repositories arrive as Providers and are handed on unresolved, so each provider below
 * decides when to read them.
 */
class ApiModule(val configRepository: Provider<ConfigRepository>,
                private val apiExceptionRepositoryProvider: Provider<ApiExceptionRepository>) :
        Module() {

    /**
     * Created on first use, which is the ApiException binding during init. The same instance then
     * serves the five non-Rx APIs, so all six share one URL source.
     */
    private val apiExceptionUrlProvider by lazy { BaseUrlProvider(configRepository, null) }

    init {
        // Registration is the only API bound to NoAuthApiProvider. Without providesSingleton,
        // Toothpick asks this provider on each injection.
        bind(RegistrationApi::class.java).toProviderInstance(NoAuthApiProvider(configRepository, apiExceptionRepositoryProvider))
        // RegistrationRepositoryImpl is built by Toothpick once per scope and reused for every
        // RegistrationRepository injection.
        bind(RegistrationRepository::class.java).to(RegistrationRepositoryImpl::class.java).singleton()

        // The URL comes from a lambda that reads tntMusicRadio.baseUrl each time it runs. Any null
        // along the ?. chain passes null to BaseUrlProvider instead of throwing.
        bind(MusicRadioApi::class.java).toProviderInstance(BaseApiProvider(
                MusicRadioApi::class.java,
                OkHttpClientProvider(false, apiExceptionRepositoryProvider),
                Provider<String> { BaseUrlProvider(configRepository, configRepository.get()?.config?.tntMusicRadio?.baseUrl).get() }
        ))

        (setOf<Class<out ApiInstance>>(
                AdsApi::class.java,
                AuthApi::class.java,
                TvProgramApi::class.java,
                StarsApi::class.java,
                MarketApi::class.java,
                VideoApi::class.java,
                LiveStreamApi::class.java,
                UserAuthApi::class.java,
                ProfileApi::class.java,
                VotingApi::class.java,
                LikesApi::class.java,
                CommentsApi::class.java,
                FeedApi::class.java,
                FeedSecretApi::class.java,
                ProjectsApi::class.java,
                PayReverseApi::class.java,
                TntPremierApi::class.java,
                ModerationPhotoApi::class.java,
                MediahostingApi::class.java,
                EpicaApi::class.java,
                MediahostingApi::class.java,
                Dance2018Api::class.java,
                FeedBackApi::class.java,
                GamesApi::class.java
        )).forEach {
            // The cast is needed because bind wants a Class<T> while the set holds Class<out
            // ApiInstance>, and it is erased at runtime. setOf keeps one copy of a repeated class,
            // so each listed class gets exactly one binding with its own SimpleApiProvider, asked
            // once and reused.
            @Suppress("UNCHECKED_CAST") bind(it as Class<ApiInstance>).toProviderInstance(SimpleApiProvider(it, apiExceptionRepositoryProvider, configRepository))
                    .providesSingleton()
        }

        setOf<Class<out ApiInstance>>(
                NonSSLApi::class.java
        ).forEach {
            // NonSSLApi is bound to NoSslApiProvider, which receives only the config provider and
            // no exception repository. It is not a singleton binding.
            @Suppress("UNCHECKED_CAST") bind(it as Class<ApiInstance>).toProviderInstance(NoSslApiProvider(it, configRepository))
        }

        // ApiException is bound as an API interface built by BaseApiProvider with the shared lazy
        // URL provider. This first access is what creates that instance.
        bind(ApiException::class.java).toProviderInstance(BaseApiProvider(ApiException::class.java,
                OkHttpClientProvider(false, apiExceptionRepositoryProvider),
                apiExceptionUrlProvider))

        // The cashback partner's own API: its base URL is a setting (R.string.loyalty_api_url),
        // not a config value.
        bind(LoyaltyApi::class.java).toProviderInstance(BaseApiProvider(
                LoyaltyApi::class.java,
                OkHttpClientProvider(false, apiExceptionRepositoryProvider),
                BaseUrlProvider(configRepository, com.renleria.tntclub.utils.TextUtils.getString(com.renleria.thtclub.R.string.loyalty_api_url))
        )).providesSingleton()


        (setOf<Class<out ApiInstance>>(
                VotingApiKt::class.java,
                ShopMainApi::class.java,
                AddressApi::class.java,
                RulesApi::class.java,
                CitroenApi::class.java
        ) to apiExceptionUrlProvider).let { (apis, provider) ->
            apis.forEach {
                // Destructuring the pair hands the shared URL provider to every class in the set.
                // Each class gets a fresh OkHttpClientProvider built with only the false flag,
                // without the exception repository the other groups pass.
                @Suppress("UNCHECKED_CAST") bind(it as Class<ApiInstance>).toProviderInstance(BaseNonRxApiProvider(it, OkHttpClientProvider(false), provider))
                        .providesSingleton()
            }
        }

        // UploadApi keeps the usual client setup but overrides its URL source with an anonymous
        // BaseUrlProvider subclass.
        bind(UploadApi::class.java).toProviderInstance(BaseApiProvider(
                UploadApi::class.java,
                OkHttpClientProvider(false, apiExceptionRepositoryProvider),
                object : BaseUrlProvider(configRepository, null) {
                    // Prefers config.uploadUrl. When it is null, the Elvis falls back to the base
                    // class result, so a null uploadUrl gives the same URL as
                    // BaseUrlProvider(configRepository, null).
                    override fun get(): String = configRepository.get().config.uploadUrl ?: super.get()
                }
        )).providesSingleton()
    }
}
