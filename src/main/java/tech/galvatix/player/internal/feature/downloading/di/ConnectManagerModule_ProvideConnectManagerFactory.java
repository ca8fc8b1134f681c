/*
 * Supplies a ConnectManager by asking a ConnectManagerModule to build one from the Context its
 * Provider yields, and rejects a null result.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.ConnectManager;

public final class ConnectManagerModule_ProvideConnectManagerFactory implements Factory<ConnectManager> {
  private final ConnectManagerModule module;

  private final Provider<Context> contextProvider;

  public ConnectManagerModule_ProvideConnectManagerFactory(ConnectManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectManager get() {
    // Resolves the Context anew on each call and caches nothing itself. DaggerDownloadComponent
    // wraps this factory in DoubleCheck, so only one ConnectManager is built per component.
    return provideConnectManager(module, contextProvider.get());
  }

  public static ConnectManagerModule_ProvideConnectManagerFactory create(ConnectManagerModule module,
      Provider<Context> contextProvider) {
    return new ConnectManagerModule_ProvideConnectManagerFactory(module, contextProvider);
  }

  public static ConnectManager provideConnectManager(ConnectManagerModule instance,
      Context context) {
    ConnectManager connectManager = instance.provideConnectManager(context);
    // A null from the module throws NullPointerException here instead of reaching whatever
    // receives the manager.
    Objects.requireNonNull(connectManager, "Cannot return null from a non-@Nullable @Provides method");
    return connectManager;
  }
}
