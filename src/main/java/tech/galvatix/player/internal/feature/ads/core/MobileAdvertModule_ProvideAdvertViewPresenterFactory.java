/*
 * Supplies an AdvertViewPresenter by resolving five dependencies from their providers and passing
 * them to MobileAdvertModule.provideAdvertViewPresenter: an Android Context, an OkHttp client, a
 * VastErrorInteractor, a ComponentEventManager and the player's EventManager. create builds the
 * factory once from providers, and get resolves them each time it is called. The static
 * provideAdvertViewPresenter lets a caller that already holds the values skip the providers. A
 * null presenter from the module is rejected.
 */
package tech.galvatix.player.internal.feature.ads.core;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter;

public final class MobileAdvertModule_ProvideAdvertViewPresenterFactory implements Factory<AdvertViewPresenter> {
  private final MobileAdvertModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<VastErrorInteractor> errorInteractorProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Kept apart from componentEventManagerProvider because the module takes both managers as
   * separate arguments, this one last.
   */
  private final Provider<EventManager> playerEventManagerProvider;

  public MobileAdvertModule_ProvideAdvertViewPresenterFactory(MobileAdvertModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> playerEventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorInteractorProvider = errorInteractorProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.playerEventManagerProvider = playerEventManagerProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public AdvertViewPresenter get() {
    // Providers are resolved left to right in the order of the module method's arguments; each
    // call resolves all five afresh, so nothing here caches the presenter.
    return provideAdvertViewPresenter(module, contextProvider.get(), httpClientProvider.get(), errorInteractorProvider.get(), componentEventManagerProvider.get(), playerEventManagerProvider.get());
  }

  public static MobileAdvertModule_ProvideAdvertViewPresenterFactory create(MobileAdvertModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> playerEventManagerProvider) {
    return new MobileAdvertModule_ProvideAdvertViewPresenterFactory(module, contextProvider, httpClientProvider, errorInteractorProvider, componentEventManagerProvider, playerEventManagerProvider);
  }

  public static AdvertViewPresenter provideAdvertViewPresenter(MobileAdvertModule instance, Context context,
      OkHttpClient httpClient, VastErrorInteractor errorInteractor,
      ComponentEventManager componentEventManager, EventManager playerEventManager) {
    AdvertViewPresenter presenter = instance.provideAdvertViewPresenter(context, httpClient, errorInteractor, componentEventManager, playerEventManager);
    // Throws NullPointerException rather than let a null presenter reach the controller factory,
    // which takes it as its input.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
