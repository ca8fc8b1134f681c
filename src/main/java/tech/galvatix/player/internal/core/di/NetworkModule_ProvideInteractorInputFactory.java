/*
 * Supplies a UmaInteractorInput by taking a Context, a Gson, a String[] of DRM types and a
 * RepositoryNetwork from their providers and passing them to NetworkModule.provideInteractorInput.
 * get() does this through the static helper, which rejects a null result. The constructor and
 * create only store the module and providers; nothing is resolved until get() runs.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;

public final class NetworkModule_ProvideInteractorInputFactory implements Factory<UmaInteractorInput> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String[]> drmTypesProvider;

  private final Provider<RepositoryNetwork> repositoryProvider;

  public NetworkModule_ProvideInteractorInputFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String[]> drmTypesProvider, Provider<RepositoryNetwork> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.drmTypesProvider = drmTypesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UmaInteractorInput get() {
    // Every call asks all four providers again, in argument order, so whether callers share one
    // interactor depends only on how these providers and this factory are scoped.
    return provideInteractorInput(module, contextProvider.get(), gsonProvider.get(), drmTypesProvider.get(), repositoryProvider.get());
  }

  public static NetworkModule_ProvideInteractorInputFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String[]> drmTypesProvider, Provider<RepositoryNetwork> repositoryProvider) {
    return new NetworkModule_ProvideInteractorInputFactory(module, contextProvider, gsonProvider, drmTypesProvider, repositoryProvider);
  }

  public static UmaInteractorInput provideInteractorInput(NetworkModule instance, Context context,
      Gson gson, String[] drmTypes, RepositoryNetwork repository) {
    // A null from the module method becomes a NullPointerException with this message, so a missing
    // interactor fails here instead of where it is first used.
    return Objects.requireNonNull(instance.provideInteractorInput(context, gson, drmTypes, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
