/*
 * Supplies the mobile-specific player controller and visual playback handler as singletons within
 * a MobilePlayerComponent graph. Dagger resolves every parameter of the controller provider from
 * the component's other modules. The advertisement manager and advert presenter arrive as Lazy, so
 * they are created only when the controller first calls get() on them. The VisualPlaybackHandler
 * binding returns the same MobileVisualPlaybackHandler instance, so code asking for either type
 * shares one object.
 */
package tech.galvatix.player.internal.core

import android.content.Context
import android.view.ViewGroup

import dagger.Lazy
import dagger.Provides

import javax.inject.Singleton

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.MobileComponentController
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.di.ComponentModule
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter
import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.view.AdvertPlayerController

internal class MobileComponentModule : ComponentModule() {

    /**
     * Arguments are passed in a different order than they are received, so when editing, match
     * them to the constructor's positions rather than this parameter list; eventManager and
     * componentEventManager are separate dependencies and both are passed.
     */
    @Singleton
    @Provides
    fun provideMobileComponentController(
        context: Context,
        eventManager: EventManager,
        umaExoPlayer: UmaExoPlayer,
        componentContainer: ViewGroup,
        statisticHolder: StatisticHolder,
        playerPreferences: PlayerPreferences,
        playerController: UmaPlayerController,
        advertPlayerController: AdvertPlayerController,
        advertisementManager: Lazy<AdvertisementManager>,
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerComponent: ErrorLoggerComponent,
        visualPlaybackHandler: MobileVisualPlaybackHandler,
        componentEventManager: ComponentEventManager,
        advertViewPresenter: Lazy<AdvertViewPresenter>
    ): MobileComponentController = MobileComponentController(
        context,
        umaExoPlayer,
        componentContainer,
        statisticHolder,
        playerController,
        advertPlayerController,
        playbackParamsHolder,
        errorLoggerComponent,
        componentEventManager,
        eventManager,
        playerPreferences,
        advertViewPresenter,
        advertisementManager,
        visualPlaybackHandler
    )

    @Singleton
    @Provides
    fun provideMobileVisualPlaybackHandler() = MobileVisualPlaybackHandler()

    /**
     * Returns the injected singleton rather than a new object, so handler state seen through
     * either type stays in sync.
     */
    @Singleton
    @Provides
    fun provideVisualPlaybackHandler(
        mobileVisualPlaybackHandler: MobileVisualPlaybackHandler
    ): VisualPlaybackHandler = mobileVisualPlaybackHandler
}
