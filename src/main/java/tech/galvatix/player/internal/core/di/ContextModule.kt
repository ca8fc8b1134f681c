package tech.galvatix.player.internal.core.di

import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * [Dagger 2 module][Module] that hands out the caller's context.
 */
@Module
class ContextModule(private val context: Context) {

    @Provides
    fun provideContext(): Context = context
}
