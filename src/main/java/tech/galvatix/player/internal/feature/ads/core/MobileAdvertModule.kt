/*
 * Dagger module that supplies the mobile advert presenter and exposes it as the public advert
 * player controller. The presenter is built with a statistic interactor backed by a repository
 * that uses the injected OkHttpClient.
 */
package tech.galvatix.player.internal.feature.ads.core

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepositoryImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractorImpl
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter
import tech.galvatix.player.pub.view.AdvertPlayerController

@Module
internal class MobileAdvertModule {

    /**
     * Singleton scope means one presenter, with its own statistic interactor and repository, is
     * created per component. The repository shares the injected HTTP client.
     */
    @Singleton
    @Provides
    fun provideAdvertViewPresenter(
        context: Context,
        httpClient: OkHttpClient,
        errorInteractor: VastErrorInteractor,
        componentEventManager: ComponentEventManager,
        playerEventManager: EventManager
    ): AdvertViewPresenter = AdvertViewPresenter(
        context = context,
        statInteractor = AdvertStatisticInteractorImpl(
            repository = AdvertRepositoryImpl(
                httpClient = httpClient
            )
        ),
        errorInteractor = errorInteractor,
        componentEventManager = componentEventManager,
        playerEventManager = playerEventManager
    )

    /**
     * Returns the presenter itself, so AdvertPlayerController and AdvertViewPresenter injections
     * resolve to the same singleton object.
     */
    @Singleton
    @Provides
    fun provideAdvertPlayerController(
        presenter: AdvertViewPresenter
    ): AdvertPlayerController = presenter
}
