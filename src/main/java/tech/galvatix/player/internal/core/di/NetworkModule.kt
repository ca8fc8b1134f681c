/*
 * Builds the Dagger singletons for content requests in layers: an OkHttp client whose interceptor
 * receives the player profile visitor, a network client that pairs that OkHttp client with a
 * main-thread handler, a repository over that client and Gson, an interactor that adds the DRM
 * type list and a referer, and a provider on top that also takes the event manager and visitor
 * input. Each layer is injected into the next, so requests from the provider pass down through
 * every layer to OkHttp.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.internal.feature.content.uma.data.repository.ProfileUpdateInterceptor
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkClientImpl
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.RepositoryNetworkImpl
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.UmaInteractorImpl
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.statistics.utils.StatUtils

/**
 * [Dagger 2 module][Module] to provide dependencies regarding network.
 */
@Module
internal class NetworkModule {

    @Provides
    @Singleton
    fun provideRepository(client: NetworkClient, gson: Gson): RepositoryNetwork {
        return RepositoryNetworkImpl(client, gson)
    }

    @Provides
    @Singleton
    fun provideNetworkClient(context: Context, okHttpClient: OkHttpClient): NetworkClient {
        // The handler is tied to the application's main looper, so anything the client posts to it
        // runs on the UI thread.
        val handler = Handler(context.mainLooper)
        return NetworkClientImpl(okHttpClient, handler)
    }

    @Provides
    @Singleton
    fun provideHttpClient(visitor: UmaPlayerProfileVisitor): OkHttpClient {
        // Because the interceptor is added at build time, it runs on every request made through
        // this client.
        return OkHttpClient().newBuilder()
            .addInterceptor(ProfileUpdateInterceptor(visitor))
            .build()
    }

    @Provides
    @Singleton
    fun provideInteractorInput(
        context: Context,
        gson: Gson,
        drmTypes: Array<String>,
        repository: RepositoryNetwork,
    ): UmaInteractorInput {
        // The referer is read once, when the interactor singleton is first created, and is reused
        // for its whole lifetime.
        val referer = StatUtils.getReferer(context)
        return UmaInteractorImpl(repository, drmTypes, referer, gson)
    }

    @Provides
    @Singleton
    fun provideProvider(
        componentEventManager: ComponentEventManager,
        interactorInput: UmaInteractorInput,
        visitorInput: UmaPlayerVisitorInput,
        gson: Gson,
    ): UmaProvider {
        return UmaProvider(componentEventManager, interactorInput, visitorInput, gson)
    }

    @Provides
    @Singleton
    fun getDrmTypes(context: Context): Array<String> {
        // Dagger matches this binding by type, so it is the only unqualified Array<String> in the
        // graph. On a TV device the interactor gets three types with playready_dash first;
        // otherwise it gets two, starting with widevine_dash.
        return if (Utils.isAndroidTV(context)) {
            arrayOf("playready_dash", "widevine_dash", "aes_hls")
        } else {
            arrayOf("widevine_dash", "aes_hls")
        }
    }
}
