/*
 * Produces a new ConfigurationLoader per get() from its Context provider. The chat component hands
 * it an InstanceFactory, so every loader receives the same app context.
 */
package ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationLoader_Factory implements Factory<ConfigurationLoader> {
  private final Provider<Context> contextProvider;

  public ConfigurationLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationLoader get() {
    return new ConfigurationLoader(contextProvider.get());
  }
}
