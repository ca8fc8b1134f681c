/*
 * Supplies a TemplateParamsHolder by resolving five dependencies from their providers and handing
 * them to ComponentModule.provideTemplateParamsUpdateComponent. The constructor only stores the
 * module and providers, and nothing is resolved until get runs. Each get call resolves all five
 * again and asks the module anew. A null result from the module stops with a NullPointerException
 * rather than reaching the caller.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder;
import tech.galvatix.player.pub.view.PlayerController;

public final class ComponentModule_ProvideTemplateParamsUpdateComponentFactory implements Factory<TemplateParamsHolder> {
  private final ComponentModule module;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<TemplateParams> templateParamsProvider;

  private final Provider<UmaPlayerVisitorOutput> visitorProvider;

  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<PlayerPreferences> playerPreferencesProvider;

  /**
   * Stores the references only and calls no provider here, so a dependency that fails to build
   * surfaces at the first get, not at construction.
   */
  public ComponentModule_ProvideTemplateParamsUpdateComponentFactory(ComponentModule module,
      Provider<EventManager> eventManagerProvider,
      Provider<TemplateParams> templateParamsProvider,
      Provider<UmaPlayerVisitorOutput> visitorProvider,
      Provider<PlayerController> playerControllerProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    this.module = module;
    this.eventManagerProvider = eventManagerProvider;
    this.templateParamsProvider = templateParamsProvider;
    this.visitorProvider = visitorProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
  }

  @Override
  public TemplateParamsHolder get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order:
    // event manager, template params, visitor, player controller, preferences. An exception from
    // one stops the later ones from being asked.
    return provideTemplateParamsUpdateComponent(module, eventManagerProvider.get(), templateParamsProvider.get(), visitorProvider.get(), playerControllerProvider.get(), playerPreferencesProvider.get());
  }

  public static ComponentModule_ProvideTemplateParamsUpdateComponentFactory create(
      ComponentModule module, Provider<EventManager> eventManagerProvider,
      Provider<TemplateParams> templateParamsProvider,
      Provider<UmaPlayerVisitorOutput> visitorProvider,
      Provider<PlayerController> playerControllerProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    return new ComponentModule_ProvideTemplateParamsUpdateComponentFactory(module, eventManagerProvider, templateParamsProvider, visitorProvider, playerControllerProvider, playerPreferencesProvider);
  }

  /**
   * Static entry point usable without a factory instance. It forwards the five values unchanged
   * and in the same order, and checks only the returned holder for null, not the arguments.
   */
  public static TemplateParamsHolder provideTemplateParamsUpdateComponent(ComponentModule instance,
      EventManager eventManager, TemplateParams templateParams, UmaPlayerVisitorOutput visitor,
      PlayerController playerController, PlayerPreferences playerPreferences) {
    TemplateParamsHolder holder = instance.provideTemplateParamsUpdateComponent(eventManager, templateParams, visitor, playerController, playerPreferences);
    Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
