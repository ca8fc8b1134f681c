/*
 * Dagger module providing singleton statistics and error-logging components: playback params feed
 * the error logger component, the error logger repository takes Gson, an OkHttpClient and a device
 * id string, and the template params holder combines the event manager, template params, visitor
 * output, controller and preferences.
 */
package tech.galvatix.player.internal.core.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerRepository
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolderImpl
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolderImpl
import tech.galvatix.player.pub.view.PlayerController

@Module
internal open class ComponentModule {

    @Provides
    @Singleton
    fun providePlaybackParamsHolder(): PlaybackParamsHolder = PlaybackParamsHolderImpl()

    @Provides
    @Singleton
    fun provideErrorLoggerComponent(
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerRepository: ErrorLoggerRepository
    ): ErrorLoggerComponent = ErrorLoggerComponent(
        delay = 10000L,
        repository = errorLoggerRepository,
        playbackParamsHolder = playbackParamsHolder
    )

    @Provides
    @Singleton
    fun provideErrorLoggerRepository(
        gson: Gson,
        deviceId: String,
        okHttpClient: OkHttpClient
    ): ErrorLoggerRepository = ErrorLoggerRepository(gson, okHttpClient, deviceId)

    @Provides
    @Singleton
    fun provideTemplateParamsUpdateComponent(
        eventManager: EventManager,
        templateParams: TemplateParams,
        visitor: UmaPlayerVisitorOutput,
        playerController: PlayerController,
        playerPreferences: PlayerPreferences
    ): TemplateParamsHolder = TemplateParamsHolderImpl(
        eventManager,
        templateParams,
        visitor,
        playerPreferences,
        playerController
    )
}
