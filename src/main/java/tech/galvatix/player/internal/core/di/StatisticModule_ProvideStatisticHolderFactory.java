/*
 * Assembles a StatisticHolder from a Context, a device id, an OkHttpClient and two parameter
 * holders by passing them to StatisticModule.provideStatisticHolder. The providers are stored at
 * construction, and each get() resolves all five in parameter order, then calls the module. The
 * static provideStatisticHolder does the module call and the null check, so it can also be used
 * with values the caller already holds.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.statistics.StatisticHolder;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder;

public final class StatisticModule_ProvideStatisticHolderFactory implements Factory<StatisticHolder> {
  private final StatisticModule module;

  private final Provider<Context> contextProvider;

  /**
   * Typed only as Provider<String>, so it returns whatever String provider it was built with. The
   * device id factory is one matching source, but nothing here enforces that pairing.
   */
  private final Provider<String> deviceIdProvider;

  /**
   * The OkHttpClient is handed to the module as is; this class neither configures nor closes it.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  private final Provider<TemplateParamsHolder> templateParamsHolderProvider;

  /**
   * Stores the five providers without resolving them, so building this factory has no side effects
   * on the client or the holders.
   */
  public StatisticModule_ProvideStatisticHolderFactory(StatisticModule module,
      Provider<Context> contextProvider, Provider<String> deviceIdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.httpClientProvider = httpClientProvider;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.templateParamsHolderProvider = templateParamsHolderProvider;
  }

  /**
   * Context, device id, client, playback holder and template holder are resolved in that order. A
   * failure in an earlier provider stops the later ones and the module call.
   */
  @Override
  public StatisticHolder get() {
    return provideStatisticHolder(module, contextProvider.get(), deviceIdProvider.get(), httpClientProvider.get(), playbackParamsHolderProvider.get(), templateParamsHolderProvider.get());
  }

  public static StatisticModule_ProvideStatisticHolderFactory create(StatisticModule module,
      Provider<Context> contextProvider, Provider<String> deviceIdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    return new StatisticModule_ProvideStatisticHolderFactory(module, contextProvider, deviceIdProvider, httpClientProvider, playbackParamsHolderProvider, templateParamsHolderProvider);
  }

  /**
   * The argument order must match the module method: context, device id, client, playback holder,
   * template holder.
   */
  public static StatisticHolder provideStatisticHolder(StatisticModule instance, Context context,
      String deviceId, OkHttpClient httpClient, PlaybackParamsHolder playbackParamsHolder,
      TemplateParamsHolder templateParamsHolder) {
    StatisticHolder provided = instance.provideStatisticHolder(context, deviceId, httpClient, playbackParamsHolder, templateParamsHolder);
    // Guarantees a non-null holder or a NullPointerException with this message.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
