/*
 * Derives a UmaPlayerVisitorInput from a UmaPlayerVisitor through
 * VisitorModule.provideVisitorInput. A visitor is resolved on every get(), and the module's result
 * must not be null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;

public final class VisitorModule_ProvideVisitorInputFactory implements Factory<UmaPlayerVisitorInput> {
  private final VisitorModule module;

  /**
   * Source of the visitor passed to the module. Whether it matches the visitor seen by the output
   * and profile factories depends on the instance this provider returns.
   */
  private final Provider<UmaPlayerVisitor> visitorProvider;

  public VisitorModule_ProvideVisitorInputFactory(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  /**
   * Resolves the visitor and delegates to the static method, so each call reaches the module
   * again.
   */
  @Override
  public UmaPlayerVisitorInput get() {
    return provideVisitorInput(module, visitorProvider.get());
  }

  public static VisitorModule_ProvideVisitorInputFactory create(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    return new VisitorModule_ProvideVisitorInputFactory(module, visitorProvider);
  }

  public static UmaPlayerVisitorInput provideVisitorInput(VisitorModule instance,
      UmaPlayerVisitor visitorInput) {
    UmaPlayerVisitorInput provided = instance.provideVisitorInput(visitorInput);
    // Rejects a null visitor input from the module with a NullPointerException.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
