/*
 * Derives a UmaPlayerVisitorOutput from a UmaPlayerVisitor through
 * VisitorModule.provideVisitorOutput. A visitor is resolved on every get(), and the module's
 * result must not be null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput;

public final class VisitorModule_ProvideVisitorOutputFactory implements Factory<UmaPlayerVisitorOutput> {
  private final VisitorModule module;

  /**
   * Source of the visitor passed to the module. The output shares state with the input and the
   * profile visitor only if this provider returns the same visitor they receive.
   */
  private final Provider<UmaPlayerVisitor> visitorProvider;

  public VisitorModule_ProvideVisitorOutputFactory(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  /**
   * Resolves the visitor and delegates to the static method, so each call reaches the module
   * again.
   */
  @Override
  public UmaPlayerVisitorOutput get() {
    return provideVisitorOutput(module, visitorProvider.get());
  }

  public static VisitorModule_ProvideVisitorOutputFactory create(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    return new VisitorModule_ProvideVisitorOutputFactory(module, visitorProvider);
  }

  public static UmaPlayerVisitorOutput provideVisitorOutput(VisitorModule instance,
      UmaPlayerVisitor visitorOutput) {
    UmaPlayerVisitorOutput provided = instance.provideVisitorOutput(visitorOutput);
    // Rejects a null visitor output from the module with a NullPointerException.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
