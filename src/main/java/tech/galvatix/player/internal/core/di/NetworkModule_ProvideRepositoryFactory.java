/*
 * Produces a RepositoryNetwork from a NetworkClient and a Gson through
 * NetworkModule.provideRepository. The client is the type
 * NetworkModule_ProvideNetworkClientFactory yields, and the repository is the type
 * NetworkModule_ProvideInteractorInputFactory consumes.
 */
package tech.galvatix.player.internal.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient;
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork;

public final class NetworkModule_ProvideRepositoryFactory implements Factory<RepositoryNetwork> {
  private final NetworkModule module;

  private final Provider<NetworkClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRepositoryFactory(NetworkModule module,
      Provider<NetworkClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RepositoryNetwork get() {
    // The client is resolved before the Gson instance, and both are resolved again on each call.
    return provideRepository(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRepositoryFactory create(NetworkModule module,
      Provider<NetworkClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRepositoryFactory(module, clientProvider, gsonProvider);
  }

  public static RepositoryNetwork provideRepository(NetworkModule instance, NetworkClient client,
      Gson gson) {
    // A null repository from the module is turned into a NullPointerException carrying this
    // message.
    return Objects.requireNonNull(instance.provideRepository(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
