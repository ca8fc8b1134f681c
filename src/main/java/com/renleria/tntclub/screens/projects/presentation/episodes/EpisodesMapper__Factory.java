package com.renleria.tntclub.screens.projects.presentation.episodes;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class to instantiate an instance of EpisodesMapper.
 * It will try to get a no arg constructor
 * and call the member injector.
 */
public final class EpisodesMapper__Factory implements Factory<EpisodesMapper> {

  /**
   * The scope argument is unused; the mapper has no dependencies to resolve.
   */
  @Override public EpisodesMapper createInstance(Scope scope) {
    return new EpisodesMapper();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  /**
   * The singleton flags plus the root target scope let the library keep one mapper shared across
   * the whole scope tree.
   */
  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope rootScope) {
    return rootScope.getRootScope();
  }
}
