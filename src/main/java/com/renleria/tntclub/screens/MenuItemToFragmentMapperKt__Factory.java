/*
 * Supplies Toothpick with a MenuItemToFragmentMapperKt built by its no-argument constructor, and
 * ignores the scope in createInstance. getTargetScope returns the scope it was given, and each
 * annotation check answers false, so the factory reports no scoping, singleton or release
 * behaviour for the mapper it creates.
 */
package com.renleria.tntclub.screens;

import toothpick.Factory;
import toothpick.Scope;

public final class MenuItemToFragmentMapperKt__Factory implements Factory<com.renleria.tntclub.screens.MenuItemToFragmentMapperKt> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.screens.MenuItemToFragmentMapperKt createInstance(
      Scope scope) {
    MenuItemToFragmentMapperKt menuItemToFragmentMapperKt = new com.renleria.tntclub.screens.MenuItemToFragmentMapperKt();
    return menuItemToFragmentMapperKt;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
