/*
 * Supplies one user-agent string, built by ExoPlayer's Util.getUserAgent from the application
 * context and the fixed name below.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context

import com.google.android.exoplayer2.util.Util

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class UserAgentModule {
    @Provides
    @Singleton
    fun provideUserAgent(context: Context): String = Util.getUserAgent(
            context.applicationContext,
            "UmaPlayerAndroid"
    )
}
