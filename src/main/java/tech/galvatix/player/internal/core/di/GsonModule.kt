package tech.galvatix.player.internal.core.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * [Dagger 2 module][Module] that provides the Gson of the api models.
 */
@Module
class GsonModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
