/*
 * Gives Toothpick a new EpicaRepositoryMapper on each createInstance call, using the no-argument
 * constructor and reading nothing from the scope. BonusVoteRepositoryImpl__Factory gets its mapper
 * through this path; with every flag false the mapper is not scoped, singleton or releasable.
 */
package com.renleria.repository.epica;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpicaRepositoryMapper__Factory implements Factory<EpicaRepositoryMapper> {
  /**
   * The mapper holds no state.
   */
  @Override public EpicaRepositoryMapper createInstance(Scope scope) {
    return new EpicaRepositoryMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
