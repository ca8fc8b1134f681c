/*
 * Builds a NetworkClient by passing a Context and an OkHttpClient from their providers to
 * NetworkModule.provideNetworkClient. get() resolves both providers on each call, and the static
 * helper turns a null result into a NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient;

public final class NetworkModule_ProvideNetworkClientFactory implements Factory<NetworkClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNetworkClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkClient get() {
    // Java evaluates arguments left to right, so if the context provider throws, the OkHttpClient
    // provider is never asked.
    return provideNetworkClient(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNetworkClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNetworkClientFactory(module, contextProvider, okHttpClientProvider);
  }

  public static NetworkClient provideNetworkClient(NetworkModule instance, Context context,
      OkHttpClient okHttpClient) {
    // Code that already holds both objects can call this static method directly and keep the same
    // null check without building a factory.
    return Objects.requireNonNull(instance.provideNetworkClient(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
