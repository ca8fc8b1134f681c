/*
 * Dagger factory for MessageResponseConverter, which needs no dependencies. get() builds a new
 * converter each time, while create() returns one shared factory.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader;

import dagger.internal.Factory;

public final class MessageResponseConverter_Factory implements Factory<MessageResponseConverter> {
  @Override
  public MessageResponseConverter get() {
    return new MessageResponseConverter();
  }

  public static MessageResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE,
   * relying on JVM class initialization to run that once.
   */
  private static final class InstanceHolder {
    private static final MessageResponseConverter_Factory INSTANCE = new MessageResponseConverter_Factory();
  }
}
