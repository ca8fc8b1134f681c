/*
 * Dagger module that wires the advertising stack as singletons: two repositories take the injected
 * OkHttpClient, the VAST and error interactors are built on them, and AdvertisementManager is
 * assembled from those plus the component event manager and the visual playback handler. Dagger
 * resolves each provider's parameters from the graph, so the order of declarations here does not
 * matter.
 */
package tech.galvatix.player.internal.core.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepositoryImpl
import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository
import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepositoryImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractorImpl
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder

@Module
internal class AdvertisementModule {

    /**
     * VastInteractorImpl receives the advert repository and the template params holder that
     * ComponentModule provides.
     */
    @Provides
    @Singleton
    fun provideVastInteractor(
        repository: AdvertRepository,
        templateParamsHolder: TemplateParamsHolder
    ): VastInteractor = VastInteractorImpl(repository, templateParamsHolder)

    @Provides
    @Singleton
    fun provideVastErrorInteractor(errorRepository: VastErrorRepository): VastErrorInteractor =
        VastErrorInteractorImpl(errorRepository)

    /**
     * Error reporting and advert loading both take OkHttpClient from the graph, and whichever
     * binding supplies it decides whether they share one client.
     */
    @Provides
    @Singleton
    fun provideVastErrorRepository(httpClient: OkHttpClient): VastErrorRepository =
        VastErrorRepositoryImpl(httpClient)

    @Provides
    @Singleton
    fun provideAdvertRepository(httpClient: OkHttpClient): AdvertRepository =
        AdvertRepositoryImpl(httpClient)

    @Provides
    @Singleton
    fun provideCreativeInteractor(): CreativeInteractor = CreativeInteractorImpl()

    @Provides
    @Singleton
    fun provideAdvertisementManager(
        vastInteractor: VastInteractor,
        creativeInteractor: CreativeInteractor,
        errorInteractor: VastErrorInteractor,
        componentEventManager: ComponentEventManager,
        visualPlaybackHandler: VisualPlaybackHandler
    ): AdvertisementManager = AdvertisementManager(
        interactor = AdvertInteractorImpl(vastInteractor, creativeInteractor, errorInteractor),
        errorInteractor = errorInteractor,
        componentEventManager = componentEventManager,
        visualPlaybackHandler = visualPlaybackHandler
    )
}
