/*
 * Constructs a new UserInfoRepository per get() around whatever IConfigurationLoader the stored
 * provider yields then. The chat component wraps this factory with DoubleCheck, so there it runs
 * at most once.
 */
package ru.eltebex.chat_sdk.data.repository.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.IConfigurationLoader;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<IConfigurationLoader> configurationLoaderProvider;

  public UserInfoRepository_Factory(Provider<IConfigurationLoader> configurationLoaderProvider) {
    this.configurationLoaderProvider = configurationLoaderProvider;
  }

  @Override
  public UserInfoRepository get() {
    return new UserInfoRepository(configurationLoaderProvider.get());
  }
}
