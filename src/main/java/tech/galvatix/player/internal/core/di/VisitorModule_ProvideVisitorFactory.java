/*
 * Supplies the base UmaPlayerVisitor by calling VisitorModule.provideVisitor, which takes no
 * dependencies. Each get() calls the module again and throws NullPointerException if it returns
 * null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;

public final class VisitorModule_ProvideVisitorFactory implements Factory<UmaPlayerVisitor> {
  private final VisitorModule module;

  public VisitorModule_ProvideVisitorFactory(VisitorModule module) {
    this.module = module;
  }

  /**
   * No providers are involved, so the result depends only on the module.
   */
  @Override
  public UmaPlayerVisitor get() {
    return provideVisitor(module);
  }

  public static VisitorModule_ProvideVisitorFactory create(VisitorModule module) {
    return new VisitorModule_ProvideVisitorFactory(module);
  }

  public static UmaPlayerVisitor provideVisitor(VisitorModule instance) {
    UmaPlayerVisitor provided = instance.provideVisitor();
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
