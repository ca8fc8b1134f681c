/*
 * Resolves the messages repository on request. It reads every dependency from its provider, then
 * returns the caller's custom instance when the wrapper holds one. Otherwise it builds a
 * MessagesRepository from the context, Gson, file loader, configuration and response converter.
 */
package ru.eltebex.chat_sdk.di

import android.content.Context

import com.google.gson.Gson

import dagger.internal.Factory

import javax.inject.Provider

import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository
import ru.eltebex.chat_sdk.data.repository.messages.MessagesRepository
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.common_sdk.di.EltebexCustom

/**
 * Supplies the messages repository: a caller-supplied instance wrapped in EltebexCustom replaces
 * the default one.
 */
class ChatModuleProvides_ProvideMessagesRepositoryFactory(
  private val module: ChatModuleProvides,
  private val customMessagesRepositoryProvider: Provider<EltebexCustom<IEltebexMessagesRepository>>,
  private val appContextProvider: Provider<Context>,
  private val gsonProvider: Provider<Gson>,
  private val fileLoaderProvider: Provider<IFileLoader>,
  private val chatConfigurationProvider: Provider<EltebexChatConfiguration>,
  private val messageResponseConverterProvider: Provider<MessageResponseConverter>
) : Factory<IEltebexMessagesRepository> {
  /**
   * When customInstance is null, each call constructs a new MessagesRepository. When it is set,
   * the object held by the wrapper is returned.
   */
  override fun get(): IEltebexMessagesRepository {
    // All six providers are queried before the choice is made, so the default dependencies are
    // obtained even when the custom instance wins.
    val custom = customMessagesRepositoryProvider.get()
    val context = appContextProvider.get()
    val gson = gsonProvider.get()
    val loader = fileLoaderProvider.get()
    val configuration = chatConfigurationProvider.get()
    val converter = messageResponseConverterProvider.get()
    // A custom repository, if supplied, takes precedence over the default one
    return custom.customInstance ?: MessagesRepository(context, gson, loader, configuration, converter)
  }
}
