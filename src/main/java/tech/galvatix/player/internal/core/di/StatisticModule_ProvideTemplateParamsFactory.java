/*
 * Supplies TemplateParams by passing a Context and a device id String to
 * StatisticModule.provideTemplateParams. Each get() resolves both providers and calls the module
 * again.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams;

public final class StatisticModule_ProvideTemplateParamsFactory implements Factory<TemplateParams> {
  private final StatisticModule module;

  private final Provider<Context> contextProvider;

  /**
   * Any Provider<String> fits here. Only the wiring of the graph decides whether it yields the
   * device id or some other String.
   */
  private final Provider<String> deviceIdProvider;

  public StatisticModule_ProvideTemplateParamsFactory(StatisticModule module,
      Provider<Context> contextProvider, Provider<String> deviceIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  /**
   * Resolves the context first, then the device id, then delegates to the static method.
   */
  @Override
  public TemplateParams get() {
    return provideTemplateParams(module, contextProvider.get(), deviceIdProvider.get());
  }

  public static StatisticModule_ProvideTemplateParamsFactory create(StatisticModule module,
      Provider<Context> contextProvider, Provider<String> deviceIdProvider) {
    return new StatisticModule_ProvideTemplateParamsFactory(module, contextProvider, deviceIdProvider);
  }

  public static TemplateParams provideTemplateParams(StatisticModule instance, Context context,
      String deviceId) {
    TemplateParams provided = instance.provideTemplateParams(context, deviceId);
    // A null TemplateParams from the module is turned into a NullPointerException.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
