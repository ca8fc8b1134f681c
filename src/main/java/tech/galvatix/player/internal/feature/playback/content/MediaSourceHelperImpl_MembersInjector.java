/*
 * Sets the CacheMediaSourceFetcher on an existing MediaSourceHelperImpl through its setter.
 * injectMembers reads one fetcher from the stored provider per call and hands it to the static
 * helper. Other injection code can also call that helper directly with a fetcher it already holds.
 */
package tech.galvatix.player.internal.feature.playback.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher;

public final class MediaSourceHelperImpl_MembersInjector implements MembersInjector<MediaSourceHelperImpl> {
  private final Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider;

  public MediaSourceHelperImpl_MembersInjector(
      Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider) {
    this.cacheMediaSourceFetcherProvider = cacheMediaSourceFetcherProvider;
  }

  @Override
  public void injectMembers(MediaSourceHelperImpl instance) {
    // Calling injectMembers again on the same instance replaces the fetcher with a fresh result
    // from the provider.
    injectSetCacheMediaSourceFetcher(instance, cacheMediaSourceFetcherProvider.get());
  }

  public static MembersInjector<MediaSourceHelperImpl> create(
      Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider) {
    return new MediaSourceHelperImpl_MembersInjector(cacheMediaSourceFetcherProvider);
  }

  public static void injectSetCacheMediaSourceFetcher(MediaSourceHelperImpl instance,
      CacheMediaSourceFetcher cacheMediaSourceFetcher) {
    instance.setCacheMediaSourceFetcher(cacheMediaSourceFetcher);
  }
}
