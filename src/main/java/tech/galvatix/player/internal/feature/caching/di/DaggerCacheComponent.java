/*
 * Wires the caching graph: a builder collects four modules, the constructor turns them into cached
 * providers, and inject hands a UmaCacheUtilImpl its download provider and cache data source
 * factory. Each binding is wrapped in DoubleCheck, so its factory runs at most once per component
 * and later requests get the same object. A single Context provider feeds the download provider,
 * the database provider, the user agent and the cache data source factory. The cache and context
 * modules must be set before build, while the user-agent and database modules fall back to
 * defaults.
 */
package tech.galvatix.player.internal.feature.caching.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.di.ContextModule;
import tech.galvatix.player.internal.core.di.ContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule_ProvideExoDbProviderFactory;
import tech.galvatix.player.internal.core.di.UserAgentModule;
import tech.galvatix.player.internal.core.di.UserAgentModule_ProvideUserAgentFactory;
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl;
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl_MembersInjector;
import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider;

public final class DaggerCacheComponent implements CacheComponent {
  /**
   * Assigned once in initialize and passed to the other four providers, which is why it is created
   * first.
   */
  private Provider<Context> provideContextProvider;

  private Provider<UmaDownloadProvider> provideUmaProvider;

  private Provider<ExoDatabaseProvider> provideExoDbProvider;

  private Provider<String> provideUserAgentProvider;

  private Provider<CacheDataSource.Factory> provideCacheDataSourceFactoryProvider;

  private final DaggerCacheComponent cacheComponent = this;

  private DaggerCacheComponent(CacheModule cacheModuleParam, ContextModule contextModuleParam,
      UserAgentModule userAgentModuleParam, ExoDbProviderModule exoDbProviderModuleParam) {

    initialize(cacheModuleParam, contextModuleParam, userAgentModuleParam, exoDbProviderModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CacheModule cacheModuleParam, final ContextModule contextModuleParam,
      final UserAgentModule userAgentModuleParam,
      final ExoDbProviderModule exoDbProviderModuleParam) {
    // Each provider is built from ones already assigned above it, so moving the cache data source
    // line up would hand its factory providers that are still null.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideUmaProvider = DoubleCheck.provider(CacheModule_ProvideUmaProviderFactory.create(cacheModuleParam, provideContextProvider));
    this.provideExoDbProvider = DoubleCheck.provider(ExoDbProviderModule_ProvideExoDbProviderFactory.create(exoDbProviderModuleParam, provideContextProvider));
    this.provideUserAgentProvider = DoubleCheck.provider(UserAgentModule_ProvideUserAgentFactory.create(userAgentModuleParam, provideContextProvider));
    // This binding depends on the context, database and user-agent providers, all cached, so one
    // set of those objects backs the single CacheDataSource.Factory.
    this.provideCacheDataSourceFactoryProvider = DoubleCheck.provider(CacheModule_ProvideCacheDataSourceFactoryFactory.create(cacheModuleParam, provideContextProvider, provideExoDbProvider, provideUserAgentProvider));
  }

  @Override
  public void inject(UmaCacheUtilImpl umaCacheUtilImpl) {
    injectUmaCacheUtilImpl(umaCacheUtilImpl);
  }

  /**
   * Calls the static setter helpers directly with this component's cached objects, so every
   * injected UmaCacheUtilImpl receives the same download provider and factory.
   */
  private UmaCacheUtilImpl injectUmaCacheUtilImpl(UmaCacheUtilImpl instance) {
    UmaCacheUtilImpl_MembersInjector.injectSetUmaProvider(instance, provideUmaProvider.get());
    UmaCacheUtilImpl_MembersInjector.injectSetCacheDataSourceFactory(instance, provideCacheDataSourceFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private CacheModule cacheModule;

    private ContextModule contextModule;

    private UserAgentModule userAgentModule;

    private ExoDbProviderModule exoDbProviderModule;

    private Builder() {
    }

    public CacheComponent build() {
      // Throws IllegalStateException when cacheModule or contextModule was never supplied, since
      // these two have no default.
      Preconditions.checkBuilderRequirement(cacheModule, CacheModule.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // When not set, the other two modules are created with their no-argument constructors, so
      // callers pass them only to override the defaults.
      if (userAgentModule == null) {
        this.userAgentModule = new UserAgentModule();
      }
      if (exoDbProviderModule == null) {
        this.exoDbProviderModule = new ExoDbProviderModule();
      }
      return new DaggerCacheComponent(cacheModule, contextModule, userAgentModule, exoDbProviderModule);
    }

    public Builder cacheModule(CacheModule cacheModule) {
      // Null is rejected at once here, so the check in build only catches a module that was never
      // set.
      this.cacheModule = Objects.requireNonNull(cacheModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Objects.requireNonNull(contextModule);
      return this;
    }

    public Builder userAgentModule(UserAgentModule userAgentModule) {
      this.userAgentModule = Objects.requireNonNull(userAgentModule);
      return this;
    }

    public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
      this.exoDbProviderModule = Objects.requireNonNull(exoDbProviderModule);
      return this;
    }
  }
}
