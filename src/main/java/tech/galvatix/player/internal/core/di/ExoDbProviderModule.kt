/*
 * Dagger module that provides one ExoDatabaseProvider, cached in a companion field so every module
 * instance hands out the same object.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class ExoDbProviderModule {

    @Provides
    @Singleton
    fun provideExoDbProvider(context: Context): ExoDatabaseProvider {
        if (exoDbProvider == null) {
            // Built from applicationContext so the cached provider does not keep the injected
            // context alive.
            exoDbProvider = ExoDatabaseProvider(context.applicationContext)
        }
        return exoDbProvider!!
    }

    private companion object {
        /**
         * Shared across module instances so the database provider is created only once.
         */
        private var exoDbProvider: ExoDatabaseProvider? = null
    }
}
