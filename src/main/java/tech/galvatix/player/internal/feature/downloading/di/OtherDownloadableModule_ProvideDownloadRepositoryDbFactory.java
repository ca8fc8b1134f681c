/*
 * Supplies a DownloadRepositoryDbImpl to Dagger by passing the DownloadDbHelper from dbProvider to
 * OtherDownloadableModule.provideDownloadRepositoryDb. Its input type is what the download db
 * factory produces, and its output type is what the cached repository factory consumes. The static
 * provideDownloadRepositoryDb rejects a null result with NullPointerException.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper;
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl;

public final class OtherDownloadableModule_ProvideDownloadRepositoryDbFactory implements Factory<DownloadRepositoryDbImpl> {
  private final OtherDownloadableModule module;

  private final Provider<DownloadDbHelper> dbProvider;

  public OtherDownloadableModule_ProvideDownloadRepositoryDbFactory(OtherDownloadableModule module,
      Provider<DownloadDbHelper> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DownloadRepositoryDbImpl provideDownloadRepositoryDb(OtherDownloadableModule instance,
      DownloadDbHelper db) {
    return Objects.requireNonNull(instance.provideDownloadRepositoryDb(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadRepositoryDbImpl get() {
    // dbProvider is read on each call, so a helper is requested only when a repository is.
    return provideDownloadRepositoryDb(module, dbProvider.get());
  }

  public static OtherDownloadableModule_ProvideDownloadRepositoryDbFactory create(
      OtherDownloadableModule module, Provider<DownloadDbHelper> dbProvider) {
    return new OtherDownloadableModule_ProvideDownloadRepositoryDbFactory(module, dbProvider);
  }
}
