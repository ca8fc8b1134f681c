/*
 * Builds the downloading stack for non-stream downloads. A database helper made from the context
 * feeds one repository implementation. That repository is shared by the interactor, which also
 * gets its own new OkHttpClient, and by a caching wrapper that the tracker receives along with the
 * context. Each provider method is marked @Singleton.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.content.Context
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadTracker
import tech.galvatix.player.internal.feature.downloading.other.data.CachedDownloadRepositoryDb
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl
import tech.galvatix.player.internal.feature.downloading.other.domain.OtherDownloadInteractor

internal class OtherDownloadableModule(private val context: Context) {

    @Singleton
    fun provideOtherDownloadInteractor(repositoryDb: DownloadRepositoryDbImpl): OtherDownloadInteractor =
        OtherDownloadInteractor(OkHttpClient(), repositoryDb)

    @Singleton
    fun provideCachedRepositoryDb(repositoryDb: DownloadRepositoryDbImpl) = CachedDownloadRepositoryDb(repositoryDb)

    @Singleton
    fun provideDownloadDb(): DownloadDbHelper = DownloadDbHelper(context)

    @Singleton
    fun provideDownloadRepositoryDb(db: DownloadDbHelper) = DownloadRepositoryDbImpl(db)

    @Singleton
    fun provideOtherDownlloadTracker(cachedRepositoryDb: CachedDownloadRepositoryDb) =
        OtherDownloadTracker(context, cachedRepositoryDb)
}
