/*
 * Dagger module that gives each component one ConnectManager, built from the component's Context
 * and shared by the downloader and the tracker.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.internal.core.ConnectManager

@Module
internal class ConnectManagerModule {

    @Provides
    @Singleton
    fun provideConnectManager(context: Context): ConnectManager {
        return ConnectManager(context)
    }
}
