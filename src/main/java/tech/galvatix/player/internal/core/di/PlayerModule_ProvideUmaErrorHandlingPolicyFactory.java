/*
 * Hands out the UmaErrorHandlingPolicy, the same type that the MediaSourceHelper factory requests,
 * by calling the module's no-argument method on each get().
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy;

public final class PlayerModule_ProvideUmaErrorHandlingPolicyFactory implements Factory<UmaErrorHandlingPolicy> {
  private final PlayerModule module;

  public PlayerModule_ProvideUmaErrorHandlingPolicyFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public UmaErrorHandlingPolicy get() {
    // Nothing is stored between calls, so every get() asks the module for a policy again.
    return provideUmaErrorHandlingPolicy(module);
  }

  public static PlayerModule_ProvideUmaErrorHandlingPolicyFactory create(PlayerModule module) {
    return new PlayerModule_ProvideUmaErrorHandlingPolicyFactory(module);
  }

  public static UmaErrorHandlingPolicy provideUmaErrorHandlingPolicy(PlayerModule instance) {
    // A null policy from the module becomes a NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideUmaErrorHandlingPolicy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
