package ru.eltebex.chat_sdk.di;

/**
 * Entry to the chat component; the builder and the component itself are in
 * DaggerChatComponent$Builder and DaggerChatComponent$ChatComponentImpl.
 */
public final class DaggerChatComponent {
  private DaggerChatComponent() {
  }

  public static ChatComponent.Builder builder() {
    return new DaggerChatComponent$Builder();
  }
}
