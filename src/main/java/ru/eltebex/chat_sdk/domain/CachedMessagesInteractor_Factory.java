/*
 * Builds a new CachedMessagesInteractor each time get() is called. It reads the chat
 * configuration, the messages repository and the user info repository from their providers at that
 * moment and passes them to the constructor in that order. The factory keeps only the three
 * providers and holds no instance between calls. Whether the dependencies are shared therefore
 * depends on how each provider is bound.
 */
package ru.eltebex.chat_sdk.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class CachedMessagesInteractor_Factory implements Factory<CachedMessagesInteractor> {
  private final Provider<EltebexChatConfiguration> configurationProvider;

  private final Provider<IEltebexMessagesRepository> messagesRepositoryProvider;

  private final Provider<IUserInfoRepository> userInfoRepositoryProvider;

  /**
   * Each provider is dereferenced in get() without a check, so all three must be non-null.
   */
  public CachedMessagesInteractor_Factory(
      Provider<EltebexChatConfiguration> configurationProvider,
      Provider<IEltebexMessagesRepository> messagesRepositoryProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public CachedMessagesInteractor get() {
    return new CachedMessagesInteractor(configurationProvider.get(), messagesRepositoryProvider.get(), userInfoRepositoryProvider.get());
  }
}
