/*
 * Derives a UmaPlayerProfileVisitor from a UmaPlayerVisitor through
 * VisitorModule.provideProfileVisitor. Each get() obtains a visitor from the provider and passes
 * it to the module.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;

public final class VisitorModule_ProvideProfileVisitorFactory implements Factory<UmaPlayerProfileVisitor> {
  private final VisitorModule module;

  /**
   * Shared in kind with the input and output factories. All three work on the same visitor only if
   * this provider returns the same instance each time.
   */
  private final Provider<UmaPlayerVisitor> visitorProvider;

  public VisitorModule_ProvideProfileVisitorFactory(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  /**
   * Resolves the visitor and then delegates, so every call reaches the module again.
   */
  @Override
  public UmaPlayerProfileVisitor get() {
    return provideProfileVisitor(module, visitorProvider.get());
  }

  public static VisitorModule_ProvideProfileVisitorFactory create(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    return new VisitorModule_ProvideProfileVisitorFactory(module, visitorProvider);
  }

  public static UmaPlayerProfileVisitor provideProfileVisitor(VisitorModule instance,
      UmaPlayerVisitor playerVisitor) {
    UmaPlayerProfileVisitor provided = instance.provideProfileVisitor(playerVisitor);
    // A null profile visitor from the module becomes a NullPointerException.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
