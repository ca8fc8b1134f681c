/*
 * Dagger factory: each get asks the module for a new Gson and rejects a null result.
 */
package ru.eltebex.common_sdk.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexCommonModuleProvides_GsonFactory implements Factory<Gson> {
  private final EltebexCommonModuleProvides module;

  public EltebexCommonModuleProvides_GsonFactory(EltebexCommonModuleProvides module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNullFromProvides(module.gson());
  }
}
