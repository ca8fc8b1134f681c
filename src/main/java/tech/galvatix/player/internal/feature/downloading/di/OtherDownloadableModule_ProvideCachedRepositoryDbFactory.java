/*
 * Supplies a CachedDownloadRepositoryDb to Dagger by passing a DownloadRepositoryDbImpl to
 * OtherDownloadableModule.provideCachedRepositoryDb. By type, it sits in a chain of factories
 * here. A DownloadDbHelper feeds the repository factory, the repository feeds this factory, and
 * its result is the input of the other download tracker factory. get() resolves the repository,
 * and the static method rejects a null result with NullPointerException.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.other.data.CachedDownloadRepositoryDb;
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl;

public final class OtherDownloadableModule_ProvideCachedRepositoryDbFactory implements Factory<CachedDownloadRepositoryDb> {
  private final OtherDownloadableModule module;

  private final Provider<DownloadRepositoryDbImpl> repositoryDbProvider;

  public OtherDownloadableModule_ProvideCachedRepositoryDbFactory(OtherDownloadableModule module,
      Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    this.module = module;
    this.repositoryDbProvider = repositoryDbProvider;
  }

  public static CachedDownloadRepositoryDb provideCachedRepositoryDb(OtherDownloadableModule instance,
      DownloadRepositoryDbImpl repositoryDb) {
    return Objects.requireNonNull(instance.provideCachedRepositoryDb(repositoryDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CachedDownloadRepositoryDb get() {
    // The repository is obtained when get() is called, not when this factory is constructed.
    return provideCachedRepositoryDb(module, repositoryDbProvider.get());
  }

  public static OtherDownloadableModule_ProvideCachedRepositoryDbFactory create(
      OtherDownloadableModule module, Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    return new OtherDownloadableModule_ProvideCachedRepositoryDbFactory(module, repositoryDbProvider);
  }
}
