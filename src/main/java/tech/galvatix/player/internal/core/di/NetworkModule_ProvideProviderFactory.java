/*
 * Assembles a UmaProvider from a ComponentEventManager, a UmaInteractorInput, a
 * UmaPlayerVisitorInput and a Gson, handing them to NetworkModule.provideProvider. Its interactor
 * input is the type that NetworkModule_ProvideInteractorInputFactory yields, so requesting a
 * provider can pull that whole chain of factories behind it. Construction only stores the
 * providers; get() resolves them and the static helper rejects a null result.
 */
package tech.galvatix.player.internal.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;

public final class NetworkModule_ProvideProviderFactory implements Factory<UmaProvider> {
  private final NetworkModule module;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Holds a source of the type NetworkModule_ProvideInteractorInputFactory produces; which source
   * is actually used is decided by whoever calls the constructor or create.
   */
  private final Provider<UmaInteractorInput> interactorInputProvider;

  private final Provider<UmaPlayerVisitorInput> visitorInputProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideProviderFactory(NetworkModule module,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaInteractorInput> interactorInputProvider,
      Provider<UmaPlayerVisitorInput> visitorInputProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.interactorInputProvider = interactorInputProvider;
    this.visitorInputProvider = visitorInputProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UmaProvider get() {
    // The four providers are asked in argument order on every call, so the event manager is
    // obtained before the interactor and before the Gson instance.
    return provideProvider(module, componentEventManagerProvider.get(), interactorInputProvider.get(), visitorInputProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideProviderFactory create(NetworkModule module,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaInteractorInput> interactorInputProvider,
      Provider<UmaPlayerVisitorInput> visitorInputProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideProviderFactory(module, componentEventManagerProvider, interactorInputProvider, visitorInputProvider, gsonProvider);
  }

  public static UmaProvider provideProvider(NetworkModule instance,
      ComponentEventManager componentEventManager, UmaInteractorInput interactorInput,
      UmaPlayerVisitorInput visitorInput, Gson gson) {
    // If the module returns null, a NullPointerException with this message is thrown rather than
    // handing a null UmaProvider to callers.
    return Objects.requireNonNull(instance.provideProvider(componentEventManager, interactorInput, visitorInput, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
