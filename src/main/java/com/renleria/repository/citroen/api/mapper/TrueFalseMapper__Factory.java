/*
 * Supplies TrueFalseMapper objects to Toothpick by calling the no-argument constructor, without
 * reading anything from the scope it is given.
 */
package com.renleria.repository.citroen.api.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TrueFalseMapper__Factory implements Factory<TrueFalseMapper> {
  @Override public TrueFalseMapper createInstance(Scope scope) {
    TrueFalseMapper trueFalseMapperImpl = new TrueFalseMapper();
    return trueFalseMapperImpl;
  }

  /**
   * Keeps the caller's scope as the target; since none of the annotation flags below is true,
   * nothing marks the mapper as a singleton and the factory itself caches nothing.
   */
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
