/*
 * Supplies an OkHttpClient that NetworkModule builds from an UmaPlayerProfileVisitor resolved
 * through its provider. Each get call resolves the visitor and asks the module again, and this
 * class keeps no client, so it does not share one client across callers itself.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<UmaPlayerProfileVisitor> visitorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, visitorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, visitorProvider);
  }

  /**
   * Static form taking a resolved visitor. The visitor is forwarded unchecked, and only a null
   * client is rejected, with NullPointerException.
   */
  public static OkHttpClient provideHttpClient(NetworkModule instance,
      UmaPlayerProfileVisitor visitor) {
    OkHttpClient client = instance.provideHttpClient(visitor);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
