/*
 * Supplies SubcategoriesMapper objects to Toothpick. The mapper takes no dependencies, so
 * createInstance ignores the scope and returns a new mapper on every call.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories;

import toothpick.Factory;
import toothpick.Scope;

public final class SubcategoriesMapper__Factory implements Factory<SubcategoriesMapper> {
  @Override public SubcategoriesMapper createInstance(Scope scope) {
    return new SubcategoriesMapper();
  }

  /**
   * The scope is returned unchanged even though createInstance never consults it.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This and the other annotation queries all return false, so the mapper is not marked scoped,
   * singleton or releasable.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
