/*
 * Creates a fresh SocketApi on each get(). It passes it a Gson and an EltebexOkHttpClientFactory,
 * each taken from its provider at call time, so any reuse depends on the providers passed in.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.socket;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.common_sdk.api.EltebexOkHttpClientFactory;

public final class SocketApi_Factory implements Factory<SocketApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider;

  public SocketApi_Factory(Provider<Gson> gsonProvider,
      Provider<EltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.eltebexOkHttpClientFactoryProvider = eltebexOkHttpClientFactoryProvider;
  }

  @Override
  public SocketApi get() {
    // The arguments are evaluated left to right, so the Gson provider is asked before the client
    // factory provider.
    return new SocketApi(
        gsonProvider.get(), 
        eltebexOkHttpClientFactoryProvider.get());
  }
}
