/*
 * Dagger factory that creates a new InitChatResponseConverter on every get(). It fetches the
 * MessageResponseConverter dependency from its provider at that call.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitChatResponseConverter_Factory implements Factory<InitChatResponseConverter> {
  private final Provider<MessageResponseConverter> messageResponseConverterProvider;

  public InitChatResponseConverter_Factory(
      Provider<MessageResponseConverter> messageResponseConverterProvider) {
    this.messageResponseConverterProvider = messageResponseConverterProvider;
  }

  @Override
  public InitChatResponseConverter get() {
    return new InitChatResponseConverter(messageResponseConverterProvider.get());
  }
}
