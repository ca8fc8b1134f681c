/*
 * Dagger factory: each get takes the app context from its provider and returns that context's
 * content resolver through the module.
 */
package ru.eltebex.common_sdk.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EltebexCommonModuleProvides_ContentResolverFactory implements Factory<ContentResolver> {
  private final EltebexCommonModuleProvides module;

  private final Provider<Context> appContextProvider;

  public EltebexCommonModuleProvides_ContentResolverFactory(EltebexCommonModuleProvides module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ContentResolver get() {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.contentResolver(appContextProvider.get()));
  }
}
