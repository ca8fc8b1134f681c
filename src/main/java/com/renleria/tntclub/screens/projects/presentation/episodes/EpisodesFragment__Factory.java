/*
 * Supplies EpisodesFragment instances to Toothpick. createInstance takes the target scope, which
 * is the passed scope itself, and builds the fragment with its no-arg constructor. It then hands
 * the fragment to the member injector to fill its injected fields.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class to instantiate an instance of EpisodesFragment.
 * It will try to get a no arg constructor
 * and call the member injector.
 */
public final class EpisodesFragment__Factory implements Factory<EpisodesFragment> {

  private MemberInjector<EpisodesFragment> memberInjector =
      new EpisodesFragment__MemberInjector();

  @Override public EpisodesFragment createInstance(Scope scope) {
	  Scope targetScope = getTargetScope(scope);
	  EpisodesFragment episodesFragment =
        new EpisodesFragment();
	  // Injection runs only after construction, so injected fields are still unset while the
	  // constructor runs.
	  memberInjector.inject(episodesFragment, targetScope);
	  return episodesFragment;
  }

  /**
   * All annotation flags are false, so Toothpick treats the fragment as unscoped and builds a new
   * one for each request.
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
