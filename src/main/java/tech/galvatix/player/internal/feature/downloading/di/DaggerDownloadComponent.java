/*
 * Builds the object graph for the download feature and injects it into five kinds of objects:
 * OtherDownloadService, UmaDownloaderImpl, VideoDownloadService, MediaSourceHelperImpl and
 * UmaProvider. A Builder collects eight modules, requiring the context and download modules and
 * creating defaults for the rest. The constructor then wires one Provider per binding in
 * initialize. Every Provider is wrapped in DoubleCheck, so each binding is built at most once, on
 * its first get(), and is then shared by every injection from this component. Nothing is built
 * when the component is created; the first inject call that needs a value builds it together with
 * its dependencies.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.core.ConnectManager;
import tech.galvatix.player.internal.core.di.ContextModule;
import tech.galvatix.player.internal.core.di.ContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule_ProvideExoDbProviderFactory;
import tech.galvatix.player.internal.core.di.GsonModule;
import tech.galvatix.player.internal.core.di.GsonModule_ProvideGsonFactory;
import tech.galvatix.player.internal.core.di.NetworkModule;
import tech.galvatix.player.internal.core.di.NetworkModule_GetDrmTypesFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideHttpClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideInteractorInputFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideNetworkClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideRepositoryFactory;
import tech.galvatix.player.internal.core.di.VisitorModule;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideProfileVisitorFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorFactory;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider_MembersInjector;
import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient;
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.internal.feature.downloading.UmaDownloaderImpl;
import tech.galvatix.player.internal.feature.downloading.UmaDownloaderImpl_MembersInjector;
import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper;
import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadService;
import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadService_MembersInjector;
import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService;
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService_MembersInjector;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelperImpl;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelperImpl_MembersInjector;

public final class DaggerDownloadComponent implements DownloadComponent {
  private final DaggerDownloadComponent downloadComponent = this;

  /**
   * Provider fields are assigned only in initialize, so they are not final. Their declaration
   * order here differs from the assignment order in initialize, and only the assignment order
   * matters.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The path String goes only to UmaDownloaderImpl. provideDownloadFolderProvider is a separate
   * File binding from the same module, given to OtherDownloadService and the mapper.
   */
  private Provider<String> provideDownloadsPathProvider;

  private Provider<ConnectManager> provideConnectManagerProvider;

  private Provider<HttpDataSource.Factory> provideHttpDataSourceFactoryProvider;

  private Provider<ExoDatabaseProvider> provideExoDbProvider;

  private Provider<SimpleCache> provideDownloadCacheProvider;

  private Provider<CacheDataSource.Factory> provideCacheDataSourceFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * String array of DRM types, built from Context and consumed only by the interactor input
   * binding.
   */
  private Provider<String[]> getDrmTypesProvider;

  private Provider<UmaInteractorInput> provideInteractorInputProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<CacheDirSpaceHelper> provideCacheDirSpaceHelperProvider;

  private Provider<File> provideDownloadFolderProvider;

  private Provider<VideoDownloadMapper> provideVideoDownloadMapperProvider;

  /**
   * The most shared binding: one tracker instance goes to UmaDownloaderImpl, VideoDownloadService,
   * UmaProvider and the cache media source fetcher.
   */
  private Provider<VideoDownloadTracker> provideDownloadTrackerProvider;

  private Provider<NotificationCompat.Builder> provideNotificationBuilderProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<UmaPlayerProfileVisitor> provideProfileVisitorProvider;

  private Provider<UmaPlayerVisitor> provideVisitorProvider;

  private Provider<RepositoryNetwork> provideRepositoryProvider;

  private Provider<NetworkClient> provideNetworkClientProvider;

  private Provider<CacheMediaSourceFetcher> provideCacheMediaSourceFetcherProvider;

  /**
   * Private so the only way in is Builder.build, which ensures every module argument is non-null.
   */
  private DaggerDownloadComponent(ContextModule contextModuleParam,
      ExoDbProviderModule exoDbProviderModuleParam, DownloadModule downloadModuleParam,
      NotificationModule notificationModuleParam, NetworkModule networkModuleParam,
      GsonModule gsonModuleParam, VisitorModule visitorModuleParam,
      ConnectManagerModule connectManagerModuleParam) {

    initialize(contextModuleParam, exoDbProviderModuleParam, downloadModuleParam, notificationModuleParam, networkModuleParam, gsonModuleParam, visitorModuleParam, connectManagerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order. Each create call receives provider fields, so a
   * field must be assigned before any line that passes it. Otherwise the factory would hold null
   * and throw NullPointerException on its first get(). For example, provideVisitorProvider is set
   * before provideProfileVisitorProvider, which is set before provideHttpClientProvider: the
   * client needs the profile visitor, and the profile visitor needs the visitor.
   */
  private void initialize(final ContextModule contextModuleParam,
      final ExoDbProviderModule exoDbProviderModuleParam, final DownloadModule downloadModuleParam,
      final NotificationModule notificationModuleParam, final NetworkModule networkModuleParam,
      final GsonModule gsonModuleParam, final VisitorModule visitorModuleParam,
      final ConnectManagerModule connectManagerModuleParam) {
    // DoubleCheck.provider caches the first value the factory returns and hands it back on every
    // later get(), so every binding below receives the same Context instance.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideDownloadsPathProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadsPathFactory.create(downloadModuleParam));
    this.provideConnectManagerProvider = DoubleCheck.provider(ConnectManagerModule_ProvideConnectManagerFactory.create(connectManagerModuleParam, provideContextProvider));
    // The HTTP data source factory is built from Context, which gives the player's user agent.
    this.provideHttpDataSourceFactoryProvider = DoubleCheck.provider(DownloadModule_ProvideHttpDataSourceFactoryFactory.create(downloadModuleParam, provideContextProvider));
    // The ExoDatabaseProvider feeds both the download cache and the DownloadManager, so
    // DoubleCheck makes the two use one database provider instance.
    this.provideExoDbProvider = DoubleCheck.provider(ExoDbProviderModule_ProvideExoDbProviderFactory.create(exoDbProviderModuleParam, provideContextProvider));
    this.provideDownloadCacheProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadCacheFactory.create(downloadModuleParam, provideExoDbProvider));
    // Combines the HTTP source factory with the SimpleCache. This same CacheDataSource.Factory is
    // later shared by the DownloadManager, the tracker and the cache media source fetcher.
    this.provideCacheDataSourceFactoryProvider = DoubleCheck.provider(DownloadModule_ProvideCacheDataSourceFactoryFactory.create(downloadModuleParam, provideHttpDataSourceFactoryProvider, provideDownloadCacheProvider));
    this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
    this.getDrmTypesProvider = DoubleCheck.provider(NetworkModule_GetDrmTypesFactory.create(networkModuleParam, provideContextProvider));
    this.provideVisitorProvider = DoubleCheck.provider(VisitorModule_ProvideVisitorFactory.create(visitorModuleParam));
    this.provideProfileVisitorProvider = DoubleCheck.provider(VisitorModule_ProvideProfileVisitorFactory.create(visitorModuleParam, provideVisitorProvider));
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideProfileVisitorProvider));
    this.provideNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(networkModuleParam, provideContextProvider, provideHttpClientProvider));
    // The network chain runs visitor, profile visitor, OkHttpClient, NetworkClient (which also
    // takes Context), then RepositoryNetwork (with Gson), and ends at the interactor input on the
    // next line.
    this.provideRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideRepositoryFactory.create(networkModuleParam, provideNetworkClientProvider, provideGsonProvider));
    // The interactor input needs four earlier bindings, so resolving it the first time builds
    // Context, Gson, the DRM types and the whole repository chain above.
    this.provideInteractorInputProvider = DoubleCheck.provider(NetworkModule_ProvideInteractorInputFactory.create(networkModuleParam, provideContextProvider, provideGsonProvider, getDrmTypesProvider, provideRepositoryProvider));
    this.provideDownloadManagerProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadManagerFactory.create(downloadModuleParam, provideContextProvider, provideExoDbProvider, provideCacheDataSourceFactoryProvider));
    this.provideCacheDirSpaceHelperProvider = DoubleCheck.provider(DownloadModule_ProvideCacheDirSpaceHelperFactory.create(downloadModuleParam));
    this.provideDownloadFolderProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadFolderFactory.create(downloadModuleParam));
    // The mapper takes the space helper, the download folder File and Gson. The first two need no
    // Context, since their factories take only the module.
    this.provideVideoDownloadMapperProvider = DoubleCheck.provider(DownloadModule_ProvideVideoDownloadMapperFactory.create(downloadModuleParam, provideCacheDirSpaceHelperProvider, provideDownloadFolderProvider, provideGsonProvider));
    // The tracker sits at the top of the graph with eight dependencies besides the module. Its
    // first get() therefore builds most other bindings, including the DownloadManager and the
    // network chain reached through the interactor input.
    this.provideDownloadTrackerProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadTrackerFactory.create(downloadModuleParam, provideContextProvider, provideCacheDataSourceFactoryProvider, provideHttpDataSourceFactoryProvider, provideInteractorInputProvider, provideDownloadManagerProvider, provideConnectManagerProvider, provideGsonProvider, provideVideoDownloadMapperProvider));
    // The notification builder depends only on Context and is used solely for
    // OtherDownloadService.
    this.provideNotificationBuilderProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationBuilderFactory.create(notificationModuleParam, provideContextProvider));
    // Must come after the tracker assignment because it receives provideDownloadTrackerProvider.
    this.provideCacheMediaSourceFetcherProvider = DoubleCheck.provider(DownloadModule_ProvideCacheMediaSourceFetcherFactory.create(downloadModuleParam, provideGsonProvider, provideDownloadTrackerProvider, provideCacheDataSourceFactoryProvider));
  }

  @Override
  public void inject(OtherDownloadService otherDownloadService) {
    injectOtherDownloadService(otherDownloadService);
  }

  /**
   * Each get() returns the component's single cached value, so every OtherDownloadService injected
   * here receives the same folder File and the same NotificationCompat.Builder instance.
   */
  private OtherDownloadService injectOtherDownloadService(OtherDownloadService instance) {
    OtherDownloadService_MembersInjector.injectSetDownloadDirectory(instance, provideDownloadFolderProvider.get());
    OtherDownloadService_MembersInjector.injectSetNotificationBuilder(instance, provideNotificationBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(UmaDownloaderImpl umaDownloaderImpl) {
    injectUmaDownloaderImpl(umaDownloaderImpl);
  }

  /**
   * Calls the static helpers of UmaDownloaderImpl_MembersInjector directly, with values from this
   * component's cached providers, bypassing that class's instance method and its own Providers.
   */
  private UmaDownloaderImpl injectUmaDownloaderImpl(UmaDownloaderImpl instance) {
    UmaDownloaderImpl_MembersInjector.injectSetDownloadFilePath(instance, provideDownloadsPathProvider.get());
    UmaDownloaderImpl_MembersInjector.injectSetConnectManager(instance, provideConnectManagerProvider.get());
    UmaDownloaderImpl_MembersInjector.injectSetVideoDownloadTracker(instance, provideDownloadTrackerProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoDownloadService videoDownloadService) {
    injectVideoDownloadService(videoDownloadService);
  }

  /**
   * The DownloadManager, mapper and Gson given here are the same instances passed to the tracker's
   * factory. The SimpleCache is the one behind the cache data source factory the tracker also
   * receives.
   */
  private VideoDownloadService injectVideoDownloadService(VideoDownloadService instance) {
    VideoDownloadService_MembersInjector.injectSetGson(instance, provideGsonProvider.get());
    VideoDownloadService_MembersInjector.injectSetSelfDownloadManager(instance, provideDownloadManagerProvider.get());
    VideoDownloadService_MembersInjector.injectSetDownloadTracker(instance, provideDownloadTrackerProvider.get());
    VideoDownloadService_MembersInjector.injectSetVideoDownloadMapper(instance, provideVideoDownloadMapperProvider.get());
    VideoDownloadService_MembersInjector.injectSetCache(instance, provideDownloadCacheProvider.get());
    return instance;
  }

  @Override
  public void inject(MediaSourceHelperImpl mediaSourceHelperImpl) {
    injectMediaSourceHelperImpl(mediaSourceHelperImpl);
  }

  /**
   * Only the fetcher is set, but resolving it the first time also builds the tracker, since the
   * fetcher binding depends on it.
   */
  private MediaSourceHelperImpl injectMediaSourceHelperImpl(MediaSourceHelperImpl instance) {
    MediaSourceHelperImpl_MembersInjector.injectSetCacheMediaSourceFetcher(instance, provideCacheMediaSourceFetcherProvider.get());
    return instance;
  }

  @Override
  public void inject(UmaProvider umaProvider) {
    injectUmaProvider(umaProvider);
  }

  /**
   * Gets the same tracker instance that UmaDownloaderImpl and VideoDownloadService receive from
   * this component.
   */
  private UmaProvider injectUmaProvider(UmaProvider instance) {
    UmaProvider_MembersInjector.injectSetDownloadTracker(instance, provideDownloadTrackerProvider.get());
    return instance;
  }

  /**
   * Holds modules until build. Every setter rejects null with NullPointerException through
   * checkNotNull, so a module field is null only when its setter was never called.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private ExoDbProviderModule exoDbProviderModule;

    private DownloadModule downloadModule;

    private NotificationModule notificationModule;

    private NetworkModule networkModule;

    private GsonModule gsonModule;

    private VisitorModule visitorModule;

    private ConnectManagerModule connectManagerModule;

    private Builder() {
    }

    /**
     * Required: build throws IllegalStateException if this was never called, because no default
     * ContextModule is created.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
      this.exoDbProviderModule = Preconditions.checkNotNull(exoDbProviderModule);
      return this;
    }

    /**
     * Also required with no default, so build throws IllegalStateException when it is missing.
     */
    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder visitorModule(VisitorModule visitorModule) {
      this.visitorModule = Preconditions.checkNotNull(visitorModule);
      return this;
    }

    public Builder connectManagerModule(ConnectManagerModule connectManagerModule) {
      this.connectManagerModule = Preconditions.checkNotNull(connectManagerModule);
      return this;
    }

    /**
     * Creates a new component on every call. Defaults made here are written back to the builder
     * fields, so a second build reuses those same module instances, but each component still
     * caches its own bindings separately.
     */
    public DownloadComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Optional modules are created with their no-argument constructors when not supplied.
      if (exoDbProviderModule == null) {
        this.exoDbProviderModule = new ExoDbProviderModule();
      }
      Preconditions.checkBuilderRequirement(downloadModule, DownloadModule.class);
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (visitorModule == null) {
        this.visitorModule = new VisitorModule();
      }
      if (connectManagerModule == null) {
        this.connectManagerModule = new ConnectManagerModule();
      }
      return new DaggerDownloadComponent(contextModule, exoDbProviderModule, downloadModule, notificationModule, networkModule, gsonModule, visitorModule, connectManagerModule);
    }
  }
}
