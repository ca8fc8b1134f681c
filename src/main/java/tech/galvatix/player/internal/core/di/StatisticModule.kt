/*
 * Assembles the statistics stack. A repository is built over the injected OkHttpClient and a
 * String device id, an interactor is built on that repository, and a StatisticHolder combines the
 * interactor with the template and playback parameter holders. The device id comes from
 * DeviceIdFactory, and TemplateParams also receives it along with the module's isMobile flag.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.data.repository.impl.StatisticRepositoryImpl
import tech.galvatix.player.internal.feature.statistics.domain.interactor.StatisticInteractorImpl
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.internal.feature.statistics.utils.DeviceIdFactory

/**
 * Because isMobile is a constructor argument, Dagger cannot create this module itself, and an
 * instance must be supplied when the component is built.
 */
@Module
internal class StatisticModule(private val isMobile: Boolean) {

    @Provides
    @Singleton
    fun provideStatisticHolder(
            context: Context,
            deviceId: String,
            httpClient: OkHttpClient,
            playbackParamsHolder: PlaybackParamsHolder,
            templateParamsHolder: TemplateParamsHolder
    ): StatisticHolder {
        // The repository and interactor are not bound on their own, so they are reachable only
        // through the holder.
        val statisticRepository = StatisticRepositoryImpl(httpClient, deviceId)
        val statisticInteractor = StatisticInteractorImpl(
                statisticRepository,
                pbStatusRandomLimitSec = STATS_TIMER_INTERVAL_IN_SECONDS
        )
        return StatisticHolder(
                templateParamsHolder,
                playbackParamsHolder,
                statisticInteractor
        )
    }

    @Provides
    @Singleton
    fun provideDeviceId(
            context: Context,
            playerPreferences: PlayerPreferences
    ): String {
        val deviceIdFactory = DeviceIdFactory(
                context = context,
                playerPreferences = playerPreferences
        )
        // The provider is scoped, so getDeviceId runs only once per component.
        return deviceIdFactory.getDeviceId()
    }

    @Provides
    @Singleton
    fun provideTemplateParams(context: Context, deviceId: String): TemplateParams =
            TemplateParams(context, deviceId, isMobile)

    companion object {
        // Passed to the interactor as pbStatusRandomLimitSec.
        const val STATS_TIMER_INTERVAL_IN_SECONDS: Int = 59
    }
}
