/*
 * Empty class; the builder passes null for it to the component constructor.
 */
package ru.eltebex.chat_sdk.di;

final class DaggerChatComponent$1 {
}
