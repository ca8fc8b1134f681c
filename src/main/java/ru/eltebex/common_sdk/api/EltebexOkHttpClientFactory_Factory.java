package ru.eltebex.common_sdk.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new EltebexOkHttpClientFactory on each get(). The Context is read from its provider
 * at that moment.
 */
public final class EltebexOkHttpClientFactory_Factory implements Factory<EltebexOkHttpClientFactory> {
  private final Provider<Context> appContextProvider;

  public EltebexOkHttpClientFactory_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EltebexOkHttpClientFactory get() {
    return new EltebexOkHttpClientFactory(appContextProvider.get());
  }
}
