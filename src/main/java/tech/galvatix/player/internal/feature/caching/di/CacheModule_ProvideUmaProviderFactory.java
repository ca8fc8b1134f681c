/*
 * Produces the UmaDownloadProvider by handing a Context from its provider to
 * CacheModule.provideUmaProvider and rejecting a null result. DaggerCacheComponent wraps this
 * factory so one UmaDownloadProvider is reused for every UmaCacheUtilImpl it injects.
 */
package tech.galvatix.player.internal.feature.caching.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider;

public final class CacheModule_ProvideUmaProviderFactory implements Factory<UmaDownloadProvider> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvideUmaProviderFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public UmaDownloadProvider get() {
    // The Context is fetched on each call; in the component it comes from the shared, cached
    // context provider, so the same Context reaches both cache bindings.
    return provideUmaProvider(module, contextProvider.get());
  }

  public static CacheModule_ProvideUmaProviderFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideUmaProviderFactory(module, contextProvider);
  }

  public static UmaDownloadProvider provideUmaProvider(CacheModule instance, Context context) {
    UmaDownloadProvider provider = instance.provideUmaProvider(context);
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
