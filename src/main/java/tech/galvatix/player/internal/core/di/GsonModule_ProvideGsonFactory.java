/*
 * Supplies a Gson instance by calling GsonModule.provideGson on each get, with no other inputs.
 * This class stores no Gson itself, and a null from the module raises NullPointerException with
 * the @Provides message.
 */
package tech.galvatix.player.internal.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Objects;

public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModule_ProvideGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonModule_ProvideGsonFactory create(GsonModule module) {
    return new GsonModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(GsonModule instance) {
    Gson gson = instance.provideGson();
    Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
