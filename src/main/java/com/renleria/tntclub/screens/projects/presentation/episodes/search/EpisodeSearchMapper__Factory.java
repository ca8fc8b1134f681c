package com.renleria.tntclub.screens.projects.presentation.episodes.search;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class to instantiate an instance of EpisodeSearchMapper.
 * It will try to get a no arg constructor
 * and call the member injector.
 */
public final class EpisodeSearchMapper__Factory implements Factory<EpisodeSearchMapper> {

  /**
   * Ignores the scope; the mapper is built with its no-arg constructor and nothing is injected.
   */
  @Override public EpisodeSearchMapper createInstance(Scope scope) {
    return new EpisodeSearchMapper();
  }

  /**
   * Unlike EpisodesMapper, this mapper is unscoped, so each request gets a new instance.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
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
    return rootScope;
  }
}
