/*
 * Creates CitroenApiMenuMapper instances for Toothpick with a plain no-argument constructor; the
 * scope argument is ignored because the mapper takes no dependencies here.
 */
package com.renleria.repository.citroen.menu;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CitroenApiMenuMapper__Factory implements Factory<CitroenApiMenuMapper> {
  /**
   * A new mapper is returned on every call, since no field of this factory holds an earlier
   * instance.
   */
  @Override public CitroenApiMenuMapper createInstance(Scope scope) {
    CitroenApiMenuMapper citroenApiMenuMapperImpl = new CitroenApiMenuMapper();
    return citroenApiMenuMapperImpl;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
