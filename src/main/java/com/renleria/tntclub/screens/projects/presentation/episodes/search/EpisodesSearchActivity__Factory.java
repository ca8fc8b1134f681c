/*
 * Supplies EpisodesSearchActivity instances to Toothpick. createInstance resolves the target
 * scope, which is the passed scope itself, and builds the activity with its no-arg constructor. It
 * then runs the member injector on it.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class to instantiate an instance of EpisodesSearchActivity.
 * It will try to get a no arg constructor
 * and call the member injector.
 */
public final class EpisodesSearchActivity__Factory implements Factory<EpisodesSearchActivity> {

  private MemberInjector<EpisodesSearchActivity> memberInjector =
      new EpisodesSearchActivity__MemberInjector();

  @Override public EpisodesSearchActivity createInstance(Scope scope) {
	  Scope targetScope = getTargetScope(scope);
	  EpisodesSearchActivity episodesSearchActivity =
        new EpisodesSearchActivity();
	  // The injector first fills the BaseActivity members. It then sets searchPresenter,
	  // videoUseCase and postMapper from the same scope.
	  memberInjector.inject(episodesSearchActivity, targetScope);
	  return episodesSearchActivity;
  }

  /**
   * With every annotation flag false, each request produces a new activity instance.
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
