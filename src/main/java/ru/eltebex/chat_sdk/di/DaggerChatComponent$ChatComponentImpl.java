/*
 * Wires the chat object graph. initialize creates one provider per dependency and passes earlier
 * providers into later factories, and getChatInteractor asks the top provider for the
 * IEltebexChat. Construction only creates provider objects; chat objects are made on demand when
 * get() runs. Providers wrapped with DoubleCheck.provider keep the first object they produce,
 * while bare factories such as SocketApi_Factory build a new one per call. The three builder
 * inputs are held in InstanceFactory wrappers and returned as given.
 */
package ru.eltebex.chat_sdk.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.ApiRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.api.IApiRepository;
import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.FileLoader_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.ConfigurationLoader_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.IConfigurationLoader;
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository;
import ru.eltebex.chat_sdk.domain.CachedMessagesInteractor_Factory;
import ru.eltebex.chat_sdk.domain.ChatInteractor_Factory;
import ru.eltebex.chat_sdk.domain.ICachedMessagesInteractor;
import ru.eltebex.chat_sdk.domain.IEltebexChat;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.ApiFactory_Factory;
import ru.eltebex.common_sdk.api.EltebexOkHttpClientFactory_Factory;
import ru.eltebex.common_sdk.api.multipart.MultipartConverter_Factory;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides_ContentResolverFactory;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides_GsonFactory;
import ru.eltebex.common_sdk.di.EltebexCustom;

final class DaggerChatComponent$ChatComponentImpl implements ChatComponent {
  /**
   * Returns the build() configuration; used by the messages repository, cached messages interactor
   * and chat interactor factories.
   */
  private InstanceFactory<EltebexChatConfiguration> configurationProvider;

  /**
   * The one app Context, handed to the configuration loader, OkHttp client factory, content
   * resolver, file loader and messages repository factories.
   */
  private InstanceFactory<Context> appContextProvider;

  private ConfigurationLoader_Factory configurationLoaderProvider;

  /**
   * Cached view of configurationLoaderProvider; only the user-info repository factory reads it.
   */
  private Provider<IConfigurationLoader> configurationLoaderProvider2;

  private UserInfoRepository_Factory userInfoRepositoryProvider;

  private Provider<IUserInfoRepository> userInfoRepositoryProvider2;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the module factory; used by the socket
   * API, API factory, API repository and messages repository.
   */
  private EltebexCommonModuleProvides_GsonFactory gsonProvider;

  private EltebexOkHttpClientFactory_Factory eltebexOkHttpClientFactoryProvider;

  private SocketApi_Factory socketApiProvider;

  private InitChatResponseConverter_Factory initChatResponseConverterProvider;

  private EltebexCommonModuleProvides_ContentResolverFactory contentResolverProvider;

  private MultipartConverter_Factory multipartConverterProvider;

  private ApiFactory_Factory apiFactoryProvider;

  private ApiRepository_Factory apiRepositoryProvider;

  private Provider<IApiRepository> apiRepositoryProvider2;

  private InstanceFactory<EltebexCustom<IEltebexMessagesRepository>> customMessagesRepositoryProvider;

  private FileLoader_Factory fileLoaderProvider;

  private Provider<IFileLoader> fileLoaderProvider2;

  /**
   * The module factory is wrapped directly, with no separate field for the unwrapped form.
   */
  private Provider<IEltebexMessagesRepository> provideMessagesRepositoryProvider;

  private CachedMessagesInteractor_Factory cachedMessagesInteractorProvider;

  private Provider<ICachedMessagesInteractor> cachedMessagesInteractorProvider2;

  private ChatInteractor_Factory chatInteractorProvider;

  private Provider<IEltebexChat> chatInteractorProvider2;

  /**
   * The DaggerChatComponent$1 argument is ignored; the constructor only runs initialize.
   */
  DaggerChatComponent$ChatComponentImpl(EltebexCommonModuleProvides eltebexCommonModuleProvides, ChatModuleProvides chatModuleProvides, Context appContext, EltebexChatConfiguration configuration, EltebexCustom<IEltebexMessagesRepository> customMessagesRepository, DaggerChatComponent$1 unused) {

    initialize(eltebexCommonModuleProvides, chatModuleProvides, appContext, configuration, customMessagesRepository);

  }

  /**
   * Assignment order matters. Factory constructors store the provider references they receive, as
   * FileLoader_Factory does, so a provider passed before its own line runs would be captured as
   * null.
   */
  private void initialize(final EltebexCommonModuleProvides eltebexCommonModuleProvides,
      final ChatModuleProvides chatModuleProvides, Context appContextParam,
      EltebexChatConfiguration configurationParam,
      EltebexCustom<IEltebexMessagesRepository> customMessagesRepositoryParam) {
    // InstanceFactory.get() returns the very object wrapped here.
    this.configurationProvider =
        (InstanceFactory<EltebexChatConfiguration>) InstanceFactory.create(configurationParam);
    this.appContextProvider = (InstanceFactory<Context>) InstanceFactory.create(appContextParam);
    this.configurationLoaderProvider =
        new ConfigurationLoader_Factory(appContextProvider);

    // DoubleCheck.provider calls the wrapped factory only on the first get(), under a lock, and
    // returns that result on every later call.
    this.configurationLoaderProvider2 =
        DoubleCheck.provider((Provider)configurationLoaderProvider);

    this.userInfoRepositoryProvider =
        new UserInfoRepository_Factory(configurationLoaderProvider2);

    this.userInfoRepositoryProvider2 =
        DoubleCheck.provider((Provider)userInfoRepositoryProvider);

    this.gsonProvider =
        new EltebexCommonModuleProvides_GsonFactory(eltebexCommonModuleProvides);

    this.eltebexOkHttpClientFactoryProvider =
        new EltebexOkHttpClientFactory_Factory(appContextProvider);

    // SocketApi_Factory builds a new SocketApi on each get(), since it is not wrapped.
    this.socketApiProvider =
        new SocketApi_Factory(gsonProvider, eltebexOkHttpClientFactoryProvider);

    // The converter provider from MessageResponseConverter_Factory.create() is requested again
    // below for the API repository and the messages repository.
    this.initChatResponseConverterProvider =
        new InitChatResponseConverter_Factory(MessageResponseConverter_Factory.create());

    // A single content resolver provider serves both the multipart converter and the API
    // repository.
    this.contentResolverProvider =
        new EltebexCommonModuleProvides_ContentResolverFactory(
            eltebexCommonModuleProvides, appContextProvider);

    this.multipartConverterProvider =
        new MultipartConverter_Factory(contentResolverProvider);

    this.apiFactoryProvider =
        new ApiFactory_Factory(gsonProvider, eltebexOkHttpClientFactoryProvider);

    // Receives every API-side provider built above, which is why this step comes after all of
    // them.
    this.apiRepositoryProvider =
        new ApiRepository_Factory(
            socketApiProvider,
            initChatResponseConverterProvider,
            MessageResponseConverter_Factory.create(),
            contentResolverProvider,
            (Provider) multipartConverterProvider,
            (Provider) apiFactoryProvider,
            gsonProvider);

    this.apiRepositoryProvider2 =
        DoubleCheck.provider((Provider)apiRepositoryProvider);

    // Its only consumer is the messages repository factory below.
    this.customMessagesRepositoryProvider =
        (InstanceFactory<EltebexCustom<IEltebexMessagesRepository>>) InstanceFactory.create(customMessagesRepositoryParam);
    this.fileLoaderProvider = new FileLoader_Factory(appContextProvider);

    // FileLoader_Factory alone would make a new loader per request; the wrapper keeps the first,
    // so the messages repository sees one FileLoader.
    this.fileLoaderProvider2 =
        DoubleCheck.provider((Provider)fileLoaderProvider);

    // The module factory receives both the custom repository wrapper and the context, Gson, file
    // loader, configuration and converter providers. It is cached at once, so one
    // IEltebexMessagesRepository serves this component.
    this.provideMessagesRepositoryProvider =
        DoubleCheck.provider(new ChatModuleProvides_ProvideMessagesRepositoryFactory(chatModuleProvides, customMessagesRepositoryProvider, appContextProvider, gsonProvider, fileLoaderProvider2, configurationProvider, MessageResponseConverter_Factory.create()));

    // Built from the configuration plus the cached messages repository and user-info repository,
    // so it shares their single instances.
    this.cachedMessagesInteractorProvider =
        new CachedMessagesInteractor_Factory(
            configurationProvider, provideMessagesRepositoryProvider, userInfoRepositoryProvider2);

    this.cachedMessagesInteractorProvider2 =
        DoubleCheck.provider((Provider)cachedMessagesInteractorProvider);

    // The chat interactor draws on the cached user-info repository, API repository and
    // cached-messages interactor, all of which must be assigned before this line.
    this.chatInteractorProvider =
        new ChatInteractor_Factory(
            configurationProvider,
            userInfoRepositoryProvider2,
            apiRepositoryProvider2,
            cachedMessagesInteractorProvider2);

    this.chatInteractorProvider2 =
        DoubleCheck.provider((Provider)chatInteractorProvider);

  }

  @Override
  public final IEltebexChat getChatInteractor() {
    // Returns the same IEltebexChat for the life of this component. The first call triggers
    // construction of the scoped chain behind it.
    return chatInteractorProvider2.get();
  }
}
