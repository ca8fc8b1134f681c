/*
 * Supplies a String array from NetworkModule.getDrmTypes, computed from the Context that the
 * context provider resolves on every get call.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_GetDrmTypesFactory implements Factory<String[]> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_GetDrmTypesFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String[] get() {
    return getDrmTypes(module, contextProvider.get());
  }

  public static NetworkModule_GetDrmTypesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_GetDrmTypesFactory(module, contextProvider);
  }

  /**
   * Only the array reference is checked for null. An empty array, or one holding null elements,
   * passes through unchanged, and the caller receives the same array object the module returned.
   */
  public static String[] getDrmTypes(NetworkModule instance, Context context) {
    String[] drmTypes = instance.getDrmTypes(context);
    Objects.requireNonNull(drmTypes, "Cannot return null from a non-@Nullable @Provides method");
    return drmTypes;
  }
}
