/*
 * Declares the singleton-scoped Dagger graph for downloading, which combines the download module
 * with the network, context, visitor, Gson, database and connectivity modules. init creates a new
 * graph for a folder by handing each module instance to the generated builder, so each call yields
 * a separate graph with its own singletons. The inject methods fill the @Inject fields of the
 * video and other download services, the downloader, the media source helper and UmaProvider.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.content.Context
import dagger.Component
import java.io.File
import javax.inject.Singleton
import tech.galvatix.player.internal.core.di.ContextModule
import tech.galvatix.player.internal.core.di.ExoDbProviderModule
import tech.galvatix.player.internal.core.di.GsonModule
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.core.di.VisitorModule
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.downloading.UmaDownloaderImpl
import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadService
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelperImpl

@Component(
    modules = [
        DownloadModule::class,
        NetworkModule::class,
        ContextModule::class,
        VisitorModule::class,
        GsonModule::class,
        ExoDbProviderModule::class,
        ConnectManagerModule::class,
    ]
)
@Singleton
internal interface DownloadComponent {

    @Component.Builder
    interface Builder {

        fun build(): DownloadComponent

        fun downloadModule(downloadModule: DownloadModule): Builder

        fun contextModule(contextModule: ContextModule): Builder

        fun exoDbProviderModule(dbProviderModule: ExoDbProviderModule): Builder

        fun networkModule(networkModule: NetworkModule): Builder

        fun visitorModule(visitorModule: VisitorModule): Builder
        fun gsonModule(visitorModule: GsonModule): Builder
        fun connectManagerModule(connectManagerModule: ConnectManagerModule): Builder
    }

    fun inject(videoDownloadService: VideoDownloadService)
    fun inject(downloaderService: OtherDownloadService)
    fun inject(downloader: UmaDownloaderImpl)
    fun inject(mediaSourceHelperImpl: MediaSourceHelperImpl)
    fun inject(umaProvider: UmaProvider)

    companion object {
        // Only DownloadModule takes the folder, and from it the cache, the tracker, the mapper and
        // the downloads path are all derived.
        fun init(context: Context, downloadFolder: File) =
            DaggerDownloadComponent
                .builder()
                .contextModule(ContextModule(context))
                .exoDbProviderModule(ExoDbProviderModule())
                .downloadModule(DownloadModule(downloadFolder))
                .networkModule(NetworkModule())
                .visitorModule(VisitorModule())
                .gsonModule(GsonModule())
                .connectManagerModule(ConnectManagerModule())
                .build()
    }
}
