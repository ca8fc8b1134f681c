/*
 * Supplies the OtherDownloadTracker to Dagger from
 * OtherDownloadableModule.provideOtherDownlloadTracker, fed by a CachedDownloadRepositoryDb read
 * from cachedRepositoryDbProvider. The tracker receives the cached repository type, not
 * DownloadRepositoryDbImpl directly. get() resolves the repository on each call, and the static
 * method throws NullPointerException if the module returns null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadTracker;
import tech.galvatix.player.internal.feature.downloading.other.data.CachedDownloadRepositoryDb;

public final class OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory implements Factory<OtherDownloadTracker> {
  private final OtherDownloadableModule module;

  private final Provider<CachedDownloadRepositoryDb> cachedRepositoryDbProvider;

  public OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory(
      OtherDownloadableModule module, Provider<CachedDownloadRepositoryDb> cachedRepositoryDbProvider) {
    this.module = module;
    this.cachedRepositoryDbProvider = cachedRepositoryDbProvider;
  }

  public static OtherDownloadTracker provideOtherDownlloadTracker(OtherDownloadableModule instance,
      CachedDownloadRepositoryDb cachedRepositoryDb) {
    return Objects.requireNonNull(instance.provideOtherDownlloadTracker(cachedRepositoryDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OtherDownloadTracker get() {
    // Resolving the cached repository here may in turn resolve the repository implementation and
    // the db helper, depending on how those providers are wired.
    return provideOtherDownlloadTracker(module, cachedRepositoryDbProvider.get());
  }

  public static OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory create(
      OtherDownloadableModule module,
      Provider<CachedDownloadRepositoryDb> cachedRepositoryDbProvider) {
    return new OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory(module, cachedRepositoryDbProvider);
  }
}
