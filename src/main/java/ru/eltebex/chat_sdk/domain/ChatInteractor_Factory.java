/*
 * Builds a ChatInteractor on each get() call from four providers: the chat configuration, the user
 * info repository, the API repository and the cached-messages interactor. Each provider is asked
 * for its value only when get() runs, and the results go to the constructor in that order.
 * Creating the factory therefore creates none of the dependencies. The factory stores nothing but
 * the providers, so each call yields a separate ChatInteractor.
 */
package ru.eltebex.chat_sdk.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.IApiRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<EltebexChatConfiguration> configurationProvider;

  private final Provider<IUserInfoRepository> userInfoRepositoryProvider;

  private final Provider<IApiRepository> apiRepositoryProvider;

  private final Provider<ICachedMessagesInteractor> cachedMessagesProvider;

  public ChatInteractor_Factory(Provider<EltebexChatConfiguration> configurationProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IApiRepository> apiRepositoryProvider,
      Provider<ICachedMessagesInteractor> cachedMessagesProvider) {
    this.configurationProvider = configurationProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.cachedMessagesProvider = cachedMessagesProvider;
  }

  @Override
  public ChatInteractor get() {
    return new ChatInteractor(configurationProvider.get(), userInfoRepositoryProvider.get(), apiRepositoryProvider.get(), cachedMessagesProvider.get());
  }
}
