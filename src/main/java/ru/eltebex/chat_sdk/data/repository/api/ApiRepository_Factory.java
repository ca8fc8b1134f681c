/*
 * Builds an ApiRepository for Dagger from seven injected providers. Every get() call resolves each
 * provider at that moment and passes the results to a new ApiRepository. Whether those
 * dependencies are shared between repositories depends on the providers, not on this class.
 */
package ru.eltebex.chat_sdk.data.repository.api;

import android.content.ContentResolver;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

/**
 * The providers are stored unresolved, so building the factory creates none of the dependencies,
 * and each get() may receive different instances.
 */
public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<SocketApi> socketApiProvider;

  private final Provider<InitChatResponseConverter> initChatResponseConverterProvider;

  private final Provider<MessageResponseConverter> messageResponseConverterProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<IEltebexMultipartConverter> multipartConverterProvider;

  private final Provider<IEltebexApiFactory> apiFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public ApiRepository_Factory(Provider<SocketApi> socketApiProvider,
      Provider<InitChatResponseConverter> initChatResponseConverterProvider,
      Provider<MessageResponseConverter> messageResponseConverterProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> apiFactoryProvider, Provider<Gson> gsonProvider) {
    this.socketApiProvider = socketApiProvider;
    this.initChatResponseConverterProvider = initChatResponseConverterProvider;
    this.messageResponseConverterProvider = messageResponseConverterProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.multipartConverterProvider = multipartConverterProvider;
    this.apiFactoryProvider = apiFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiRepository get() {
    // Each get() returns a new ApiRepository. The arguments follow the constructor's parameter
    // order. Every dependency type is distinct, so a misordered argument fails to compile rather
    // than being swapped silently.
    return new ApiRepository(socketApiProvider.get(), initChatResponseConverterProvider.get(), messageResponseConverterProvider.get(), contentResolverProvider.get(), multipartConverterProvider.get(), apiFactoryProvider.get(), gsonProvider.get());
  }
}
